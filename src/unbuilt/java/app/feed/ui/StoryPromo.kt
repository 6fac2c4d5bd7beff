/*
 * Draws a promo card with a thick divider on top, a thin divider below, and an uppercase kicker
 * and title between them when text is available. A tap anywhere on the card picks its target from
 * the item: items with a title go to openPromo with a URL built from the author, and all others go
 * to openArticle.
 */
package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravevan.domain.model.newStory.StoryItem

import theme.ThickDividerColor
import theme.ThinDividerColor
import theme.microMicro
import theme.microPromoTitle

@Composable
internal fun PromoStoryCard(
    item: StoryItem,
    openArticle: (StoryItem) -> Unit,
    openPromo: (url: String) -> Unit
) {
    Column(
        Modifier
            .clickable(
                onClick = {
                    if (item.title != null) {
                        // The URL is POI_BASE_URL followed directly by the author, with no
                        // separator added between them.
                        openPromo("$POI_BASE_URL${item.author}")
                    } else {
                        // This branch runs only when title is null, even if promoTitle is set.
                        // Such a card still shows text but opens the article.
                        openArticle(item)
                    }
                }
            )
            .padding(horizontal = 25.dp)
    ) {
        Divider(
            modifier = Modifier.padding(vertical = 4.dp),
            thickness = 3.5.dp,
            color = ThickDividerColor
        )
        // promoTitle takes precedence over title. With both null, the kicker and title are skipped
        // and only the two dividers remain.
        val textName = item.promoTitle ?: item.title
        // only if there is text then show it
        if (textName != null) {
            // A null kicker becomes an empty string, so this Text is still placed and its 6.dp top
            // padding still applies.
            Text(
                text = item.kicker.orEmpty().uppercase(),
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = microMicro
            )
            Text(
                text = textName,
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = microPromoTitle
            )
        }
        Divider(
            modifier = Modifier.padding(vertical = 4.dp),
            thickness = 1.5.dp,
            color = ThinDividerColor
        )
    }
}
