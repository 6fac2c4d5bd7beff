/*
 * Draws one subscription item as a full-width column: a text line for each of its fields, a
 * numbered line per sub offer, then the subscriber and trial preview buttons, and finally a light
 * gray band. The spacing value sets the padding, the gaps and the button corner radius alike.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.payment.model.SubscriptionItem

@Composable
fun SubscriptionItemCard(
    item: SubscriptionItem,
    onSubscriberPreviewClick: () -> Unit,
    onTrialPreviewClick: () -> Unit
) {
    val spacing = 8.dp
    // The 8 dp spacing pads all four sides, and the spacer below adds another 8 dp at the top.
    Column(Modifier.fillMaxWidth().padding(spacing)) {
        Spacer(Modifier.height(spacing))
        Text("ID: " + item.id)
        Text("Name: " + item.name)
        Text("Description: " + item.description)
        Text("Title: " + item.title)
        Text("Period: " + item.period)
        Text("Price: " + item.price)
        Text("Original Cross: " + item.originalCross)
        Text("OriginalToCrossMonthly: " + item.originalToCrossMonthly)
        Text(item.summary)
        // Offers are numbered from 0 in list order, so two offers print as "subOffer 0 …" and
        // "subOffer 1 …", each shown through its string form.
        var offerIndex = 0
        for (offer in item.subOffers) {
            Text("subOffer " + offerIndex + " " + offer)
            offerIndex++
        }
        val buttonHeight = 48.dp
        Button(
            onSubscriberPreviewClick,
            Modifier.fillMaxWidth().height(buttonHeight).clip(RoundedCornerShape(spacing)),
            content = PreviewLambdas.SubscriberPreview
        )
        Spacer(Modifier.height(spacing))
        Button(
            onTrialPreviewClick,
            Modifier.fillMaxWidth().height(buttonHeight).clip(RoundedCornerShape(spacing)),
            content = PreviewLambdas.TrialPreview
        )
        // The background comes before the height here, so the gray fills this 20 dp tall spacer at
        // the end of the card.
        Spacer(Modifier.background(Color.LightGray, RectangleShape).height(20.dp))
    }
}
