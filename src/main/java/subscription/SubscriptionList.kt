package subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One subscription the store sells: its product id and the title the subscribe sheet shows. */
data class SubscriptionItem(val id: String, val title: String)

/** The subscriptions on offer, one button each. */
@Composable
fun SubscriptionList(items: List<SubscriptionItem>, onClick: (SubscriptionItem) -> Unit) {
    Column {
        // One full-width button per item, in list order. A tap hands back the whole item, and an
        // empty list shows nothing.
        items.forEach { item ->
            Button(onClick = { onClick(item) }, modifier = Modifier.fillMaxWidth()) { Text(item.title) }
        }
    }
}
