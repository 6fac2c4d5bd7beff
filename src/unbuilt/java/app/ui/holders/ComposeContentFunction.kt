/*
 * A composable callable that shows the home feed preference section with its host's prefs and
 * analytics.
 */
package app.ui.holders

import androidx.compose.runtime.Composable
import app.ui.homefeed.HomeFeedPreferenceSection

class ComposeContentFunction(val host: ComposeItemHolder) {
    @Composable
    operator fun invoke() {
        HomeFeedPreferenceSection(host.prefs, host.analytics)
    }
}
