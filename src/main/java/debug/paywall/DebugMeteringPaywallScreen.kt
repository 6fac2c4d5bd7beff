/*
 * Renders a debug screen for testing metered paywall state. It reads several flows from
 * DebugMeteringViewModel as lifecycle-aware Compose state, shows them as labelled rows and a raw
 * ID text, and forwards each switch or button press back to the view model. Data flows one way:
 * the view model owns every value, and the screen shows only what its flows emit, so any change,
 * including the switch position, appears only after the matching flow emits. Metering is reset
 * once when the screen enters composition.
 */
package debug.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import debug.metering.DebugMeteringViewModel
import debug.paywall.PaywallDebugButtons.resetLimitButton
import debug.paywall.PaywallDebugButtons.simulateExpiredWindowButton
import debug.paywall.PaywallDebugButtons.unviewArticleButton
import debug.paywall.PaywallDebugButtons.viewArticleButton

@Composable
fun DebugMeteringPaywallScreen(
    viewModel: DebugMeteringViewModel,
    modifier: Modifier = Modifier,
) {
    viewModel.isReady.collectAsStateWithLifecycle(initialValue = false)
    val isForceEnabled by viewModel.forceEnabled.collectAsStateWithLifecycle(initialValue = false)
    // Each string flow shows "Loading..." until it first emits, and collection pauses while the
    // lifecycle is below STARTED, so the values refresh only once the screen is visible again.
    val articlesViewed by viewModel.articlesViewed.collectAsStateWithLifecycle(initialValue = "Loading...")
    val timeRemaining by viewModel.timeRemaining.collectAsStateWithLifecycle(initialValue = "Loading...")
    val windowHours by viewModel.windowHours.collectAsStateWithLifecycle(initialValue = "Loading...")
    val viewedArticleIds by viewModel.viewedArticleIds.collectAsStateWithLifecycle(initialValue = "Loading...")

    // Reset metering once when the screen first composes
    LaunchedEffect(Unit) { viewModel.resetMetering() }

    // verticalScroll comes before padding, so the 16dp inset sits inside the scrollable content
    // and scrolls with it; swapping the two would pad the fixed viewport instead.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
    ) {
        Text(
            text = "METERED PAYWALL TESTING",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(24.dp))

        Text(
            text = "CURRENT STATE",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(16.dp))

        // Force Enable Toggle
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Force Enable Feature",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The switch keeps no state of its own: checked mirrors forceEnabled, and a tap only
            // asks the view model to change it, so the switch moves only once that flow emits the
            // new value.
            Switch(
                checked = isForceEnabled,
                onCheckedChange = { viewModel.toggleForceEnabled(it) },
            )
        }

        // State Values
        MeteringRow("Articles Viewed", articlesViewed)
        MeteringRow("Time Remaining", timeRemaining)
        MeteringRow("Window Hours", windowHours)

        Spacer(Modifier.height(32.dp))

        // Test Actions
        Text(
            text = "TEST ACTIONS",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(16.dp))

        // Both buttons take weight 1f, so after the 8dp gap they split the row width equally,
        // whatever the length of their labels.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Button's content slot is a RowScope lambda, so each label property from
            // PaywallDebugButtons is invoked here with the button's row as its receiver.
            Button(
                onClick = { viewModel.viewArticle() },
                modifier = Modifier.weight(1f),
            ) { viewArticleButton() }

            Button(
                onClick = { viewModel.unviewArticle() },
                modifier = Modifier.weight(1f),
            ) { unviewArticleButton() }
        }

        Spacer(Modifier.height(8.dp))

        Button(
            onClick = { viewModel.simulateExpiredWindow() },
            modifier = Modifier.fillMaxWidth(),
        ) { simulateExpiredWindowButton() }

        Spacer(Modifier.height(8.dp))

        Button(
            onClick = { viewModel.resetLimit() },
            modifier = Modifier.fillMaxWidth(),
        ) { resetLimitButton() }

        Spacer(Modifier.height(32.dp))

        // Debug Info
        Text(
            text = "VIEWED ARTICLE IDS",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(8.dp))
        // Shows the viewedArticleIds string exactly as emitted, with no formatting here; the 12sp
        // fontSize overrides the size that bodySmall would give.
        Text(
            text = viewedArticleIds,
            style = MaterialTheme.typography.bodySmall,
            fontSize = 12.sp,
        )

        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The label takes weight 1f and fills all the width the value does not need, which pushes the
 * value to the right edge, so the Start arrangement has no visible effect.
 */
@Composable
fun MeteringRow(label: String, value: String) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
