package debug.paywall

import P.N_2

import androidx.compose.runtime.Composable

import j0.o1_2

/**
 * Button labels kept as composable lambdas so each button's content slot can invoke them; all take
 * the same receiver scope.
 */
object PaywallDebugButtons {

    val viewArticleButton: @Composable N_2.() -> Unit = {
        o1_2.b(text = "View Article")
    }

    val unviewArticleButton: @Composable N_2.() -> Unit = {
        o1_2.b(text = "Unview Article")
    }

    val simulateExpiredWindowButton: @Composable N_2.() -> Unit = {
        o1_2.b(text = "Simulate Expired Window")
    }

    val resetLimitButton: @Composable N_2.() -> Unit = {
        o1_2.b(text = "Reset Limit")
    }
}
