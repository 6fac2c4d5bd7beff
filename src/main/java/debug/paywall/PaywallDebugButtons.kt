/*
 * Holds the metering screen's button labels as composable lambdas with a RowScope receiver. This
 * matches the type of Button's content slot, so each lambda can be passed or called directly
 * inside a button.
 */
package debug.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PaywallDebugButtons {

    val viewArticleButton: @Composable RowScope.() -> Unit = {
        Text(text = "View Article")
    }

    val unviewArticleButton: @Composable RowScope.() -> Unit = {
        Text(text = "Unview Article")
    }

    val simulateExpiredWindowButton: @Composable RowScope.() -> Unit = {
        Text(text = "Simulate Expired Window")
    }

    val resetLimitButton: @Composable RowScope.() -> Unit = {
        Text(text = "Reset Limit")
    }
}
