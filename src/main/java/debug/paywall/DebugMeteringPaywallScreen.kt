package debug.paywall

import Aj.d_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import debug.metering.DebugMeteringViewModel
import debug.paywall.PaywallDebugButtons.resetLimitButton
import debug.paywall.PaywallDebugButtons.simulateExpiredWindowButton
import debug.paywall.PaywallDebugButtons.unviewArticleButton
import debug.paywall.PaywallDebugButtons.viewArticleButton

import j0.m
import j0.o1_2
import j0.v1_2

import n0.H_2

import o1.C_2

@Composable
fun DebugMeteringPaywallScreen(
    viewModel: DebugMeteringViewModel,
    modifier: Modifier = Modifier,
) {
    // Collected without reading so the ready flag stays subscribed; its value never gates any of
    // the UI below.
    d_2.g(viewModel.isReady, initialValue = false)
    val isForceEnabled by d_2.g(viewModel.forceEnabled, initialValue = false)
    // These four states start as the text "Loading..." until their flows emit, so rows never show
    // an empty value.
    val articlesViewed by d_2.g(viewModel.articlesViewed, initialValue = "Loading...")
    val timeRemaining by d_2.g(viewModel.timeRemaining, initialValue = "Loading...")
    val windowHours by d_2.g(viewModel.windowHours, initialValue = "Loading...")
    val viewedArticleIds by d_2.g(viewModel.viewedArticleIds, initialValue = "Loading...")

    // Reset metering once when the screen first composes
    H_2.d(Unit) { viewModel.resetMetering() }

    Column(
        modifier = ad.a_2.j(modifier.fillMaxSize(), ad.a_2.h()).padding(16.dp),
    ) {
        o1_2.b(
            text = "METERED PAYWALL TESTING",
            fontWeight = C_2.Y,
            style = v1_2.a_5.current.h,
        )
        E.a_2.i(Modifier.height(24.dp))

        o1_2.b(
            text = "CURRENT STATE",
            fontWeight = C_2.Y,
            style = v1_2.a_5.current.i,
        )
        E.a_2.i(Modifier.height(16.dp))

        // Force Enable Toggle
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = P.b.e,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            o1_2.b(
                text = "Force Enable Feature",
                style = v1_2.a_5.current.k,
            )
            // Shows the collected flag and only asks the view model to change it; the switch moves
            // when forceEnabled emits again.
            androidx.compose.material3.a_2.a(
                checked = isForceEnabled,
                onCheckedChange = { viewModel.toggleForceEnabled(it) },
            )
        }

        // State Values
        MeteringRow("Articles Viewed", articlesViewed)
        MeteringRow("Time Remaining", timeRemaining)
        MeteringRow("Window Hours", windowHours)

        E.a_2.i(Modifier.height(32.dp))

        // Test Actions
        o1_2.b(
            text = "TEST ACTIONS",
            fontWeight = C_2.Y,
            style = v1_2.a_5.current.i,
        )
        E.a_2.i(Modifier.height(16.dp))

        // Equal weights split the row in half, with 8dp between the two buttons.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            m.a(
                onClick = { viewModel.viewArticle() },
                modifier = Modifier.weight(1f),
            ) { viewArticleButton() }

            m.a(
                onClick = { viewModel.unviewArticle() },
                modifier = Modifier.weight(1f),
            ) { unviewArticleButton() }
        }

        E.a_2.i(Modifier.height(8.dp))

        // Only asks the view model to simulate expiry; the new state arrives through the collected
        // flows.
        m.a(
            onClick = { viewModel.simulateExpiredWindow() },
            modifier = Modifier.fillMaxWidth(),
        ) { simulateExpiredWindowButton() }

        E.a_2.i(Modifier.height(8.dp))

        // Only asks the view model to reset the limit; the effect is seen when articlesViewed and
        // timeRemaining emit.
        m.a(
            onClick = { viewModel.resetLimit() },
            modifier = Modifier.fillMaxWidth(),
        ) { resetLimitButton() }

        E.a_2.i(Modifier.height(32.dp))

        // Debug Info
        o1_2.b(
            text = "VIEWED ARTICLE IDS",
            fontWeight = C_2.Y,
            style = v1_2.a_5.current.i,
        )
        E.a_2.i(Modifier.height(8.dp))
        // Shown as one string from the view model in a 12sp font so a long list of IDs stays
        // compact.
        o1_2.b(
            text = viewedArticleIds,
            style = v1_2.a_5.current.l,
            fontSize = E9.b.k(12),
        )

        E.a_2.i(Modifier.height(16.dp))
    }
}

/**
 * One label and value per line, the label's weight pushing the value to the right edge.
 */
@Composable
fun MeteringRow(label: String, value: String) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1 makes the label take all width the value leaves, so long labels wrap instead of
        // pushing the value off screen.
        o1_2.b(
            text = label,
            modifier = Modifier.weight(1f),
            style = v1_2.a_5.current.k,
        )
        o1_2.b(
            text = value,
            style = v1_2.a_5.current.k,
        )
    }
}
