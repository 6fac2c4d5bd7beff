/*
 * Draws a centred caption above an existing Android View in a full-width column padded by 8 dp.
 * The instance is called like a function from inside a composition.
 */
package app.ui.puzzle

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

class PuzzleScreenContent(val view: View) {
    @Composable
    operator fun invoke() {
        val fillWidth = Modifier.fillMaxWidth()
        Column(
            modifier = fillWidth.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The caption comes from a fixed string resource and is drawn at 80% of the onSurface
            // colour.
            Text(
                text = stringResource(2132017338),
                modifier = fillWidth,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            // The factory returns this same instance, so the view must not already have a parent.
            // The top padding sits inside the 50 dp height, which leaves the view 46 dp.
            val view = this@PuzzleScreenContent.view
            // Hosts the existing Android view below the label
            AndroidView(
                factory = { view },
                modifier = fillWidth.height(50.dp).padding(top = 4.dp),
            )
        }
    }
}
