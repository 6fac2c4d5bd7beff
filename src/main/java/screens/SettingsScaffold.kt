/*
 * Draws a settings sheet in Compose: a header row with the title, plus a Done button only when
 * toolbarMode is ToolbarModes.DONE, then one full-width clickable text row per item. The caller
 * keeps all state. Taps only report back: a row's index goes to onItemSelected, and Done goes to
 * onBack.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.navigation.ToolbarModes

/** A sheet's top bar ([title], and Done calling [onBack] in [ToolbarModes.DONE]) over [items] as rows; a tap gives the row's index. */
@Composable
fun SettingsScaffold(
    items: List<String>,
    position: Int,
    onItemSelected: (Int) -> Unit,
    onNavigate: () -> Unit,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    toolbarMode: ToolbarModes,
    title: String = "",
) {
    Surface {
        Column {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take whatever width the Done button leaves, so the
                // button stays at the row's end.
                Text(title, Modifier.weight(1f).padding(vertical = 16.dp), style = MaterialTheme.typography.titleLarge)
                if (toolbarMode == ToolbarModes.DONE) TextButton(onBack) { Text(stringResource(R.string.done)) }
            }
            // The index comes from forEachIndexed, so rows with the same text still each report
            // their own position.
            items.forEachIndexed { index, item ->
                Text(item, Modifier.fillMaxWidth().clickable { onItemSelected(index) }.padding(16.dp))
            }
        }
    }
}
