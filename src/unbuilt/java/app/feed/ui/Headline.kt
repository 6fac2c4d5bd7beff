/*
 * Renders a story headline as a clickable text line that passes the story to openArticle. It falls
 * back to the linked item's title, and draws nothing when neither title is present.
 */
package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravevan.domain.model.newStory.StoryItem

import theme.microTitle

@Composable
fun HeadlineText(
    item: StoryItem,
    openArticle: (StoryItem) -> Unit
) {
    // The item's own title wins. For example, a null title with a linked title of "X" shows "X".
    val bodyText = item.title
        ?: item.linkedItem?.title

    if (bodyText != null) {
        Text(
            text = bodyText,
            modifier = Modifier
                .clickable { openArticle(item) }
                .padding(
                    start = 25.dp,
                    end = 16.dp
                ),
            color = MaterialTheme.colorScheme.onBackground,
            style = microTitle
        )
    }
}
