/*
 * Builds the subscription prompt and links the paywall flag to listener callbacks. SubscribeScreen
 * wraps the flag, listeners and current activity in an ArticleSubscribeEffect and runs it in a
 * LaunchedEffect, so listeners hear about the paywall while the screen is shown. It then passes
 * the sign-in state and click callbacks to SubscribeContent. SubscribeContent lays out a bordered
 * column: an optional sign-in row, the logo, the headline and description, the subscribe button
 * and a cancellation note.
 */
package app.subscribe

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.Colors
import app.ui.style.Typography
import app.util2.ActionRunnerList
import com.bravevan.myapplication.R

/**
 * Holds no state; isSignedIn alone decides whether the sign-in row is drawn.
 */
@Composable
fun SubscribeContent(
    onSignInClick: () -> Unit,
    isSignedIn: Boolean,
    onSubscribeClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorPrimary), RectangleShape)
            .border(1.dp, Colors.border, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Signed-in users never see this row, so onSignInClick cannot be reached from this screen
        // while isSignedIn is true.
        if (!isSignedIn) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Colors.primary, RectangleShape)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "Already a subscriber? Please ",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Colors.onPrimary,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.bodySmall
                )
                // Only this underlined word takes taps; the sentence before it is plain text.
                Text(
                    text = "sign in",
                    modifier = Modifier.clickable { onSignInClick() },
                    color = Colors.onPrimary,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A Spacer padded 16dp on every side is 32dp tall in the column, so this gap is 32dp, not
        // 16dp.
        Spacer(Modifier.padding(16.dp))

        // Prefers a "logo_transparent" drawable when the app provides one.
        val context = LocalContext.current
        var logoRes = R.drawable.logo
        // Any exception from the lookup is ignored and leaves R.drawable.logo in place.
        try {
            // getIdentifier returns 0 when no drawable of that name exists; the next line maps 0
            // to null, which keeps the default logo.
            val identifier = context.resources.getIdentifier("logo_transparent", "drawable", context.packageName)
            val resolved = if (identifier != 0) identifier else null
            if (resolved != null) {
                logoRes = resolved
            }
        } catch (e: Exception) {
        }
        Image(
            painter = painterResource(id = logoRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(100.dp)
        )
        Spacer(Modifier.padding(16.dp))
        Text(
            text = "Want to read the rest of this story?",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Colors.primary,
            textAlign = TextAlign.Center,
            style = Typography.headline
        )
        Spacer(Modifier.padding(8.dp))
        Text(
            text = "Subscribe to gain access to exclusive content, unlock additional features, and support local journalism.",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Colors.primary,
            textAlign = TextAlign.Center,
            style = Typography.body
        )
        Spacer(Modifier.padding(24.dp))
        // The white background modifier and the white container color together draw a white shape
        // with 24dp corners behind the label from SubscribeButtons.
        Button(
            onClick = { onSubscribeClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(24.dp))
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            content = SubscribeButtons.subscribeButton
        )
        Text(
            text = "Cancel anytime.",
            modifier = Modifier.padding(top = 8.dp),
            color = Colors.primary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.padding(24.dp))
    }
}

@Composable
fun SubscribeScreen(
    isSignedIn: Boolean,
    isPaywallActive: Boolean,
    listeners: ActionRunnerList,
    onSignInClick: () -> Unit,
    onSubscribeClick: () -> Unit
) {
    // The host must be a ComponentActivity, because ArticleSubscribeEffect hands this activity to
    // every listener.
    val activity = LocalActivity.current as ComponentActivity

    // The effect is keyed on all three inputs, so a change to any of them creates a new effect
    // object, and that restarts the LaunchedEffect below.
    val effect = remember(isPaywallActive, listeners, activity) {
        ArticleSubscribeEffect(isPaywallActive, listeners, activity)
    }
    // A restart cancels the previous run, and its finally block calls onDisabled on each listener.
    // For example, if isPaywallActive changes from true to false, every listener is disabled and
    // the new run does nothing.
    LaunchedEffect(isPaywallActive, effect) { effect(this) }

    SubscribeContent(
        onSignInClick = onSignInClick,
        isSignedIn = isSignedIn,
        onSubscribeClick = { onSubscribeClick() }
    )
}
