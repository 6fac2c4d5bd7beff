/*
 * Renders a slide-in side panel over a dimmed scrim, driven entirely by the isOpen flag. The
 * caller owns the open state: a back press, a scrim tap and a leftward drag only call onClose, and
 * the panel slides out once the caller sets isOpen to false. The offset and the scrim alpha
 * animate together over 300 ms. The panel stays composed until the offset reaches the fully closed
 * position.
 */
package app.ui.drawer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun showDrawer(
    isOpen: Boolean,
    navItems: List<Any>,
    onItemClick: (Any) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) {
    // The panel is 400 px wide; that many pixels are the closed offset and the composition cutoff.
    val drawerWidth = 400f
    // The target is 0 when open and -400 when closed, and graphicsLayer applies this as
    // translationX, so the panel slides left off screen.
    val offsetX by animateFloatAsState(
        targetValue = if (isOpen) 0.0f else -drawerWidth,
        animationSpec = tween(durationMillis = 300),
        label = "drawer_slide",
    )
    // Fades the scrim between 0.5 alpha when open and fully transparent when closed, on the same
    // 300 ms timing as the slide.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (isOpen) 0.5f else 0.0f,
        animationSpec = tween(durationMillis = 300),
        label = "scrim_opacity",
    )

    // Back is intercepted only while open, so back navigation behaves normally when the drawer is
    // closed.
    BackHandler(enabled = isOpen) { onClose() }

    // Stays composed while the closing slide animation is still running
    if (isOpen || offsetX > -drawerWidth) {
        Box(modifier = Modifier.fillMaxSize()) {
            // This full-screen scrim is drawn under the panel, and tapping any part of it outside
            // the panel requests close.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrimAlpha))
                    .clickable { onClose() }
            )
            // The width converts the 400 px to dp at the current density, so the laid-out width
            // matches the pixel offset used to hide it.
            Surface(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { drawerWidth.toDp() })
                    .graphicsLayer { translationX = offsetX }
                    .pointerInput(Unit) {
                        // Every leftward drag step calls onClose, so one swipe may call it more
                        // than once, while rightward drags are ignored.
                        detectHorizontalDragGestures { _, dragAmount ->
                            if (dragAmount < 0) onClose()
                        }
                    },
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = 8.dp,
            ) {
                // The items and all three callbacks are passed through unchanged.
                DrawerContent(navItems, onClose, onAction, onItemClick)
            }
        }
    }
}
