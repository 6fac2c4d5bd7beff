/*
 * Lays out a lead story card followed by secondary story rows, each optionally followed by its
 * bulleted child stories. The lead card stacks a cropped 16:9 image, an optional kicker, the title
 * and a one-line published byline. A tap anywhere on the card opens the lead item. Every secondary
 * row and child row sends its own item to the same openArticle callback, so the caller handles
 * navigation for all three levels.
 */
package app.feed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.bravevan.domain.model.newStory.StoryItem

import dimens.BylineLineHeight

import features.showChildItems

import locals.LocalLocale

import theme.ImagePlaceholderColor
import theme.microBold
import theme.microByline
import theme.microChildTitle
import theme.microKicker

/**
 * item is the lead story and secondaryItems are the rows placed under it. An empty list leaves
 * only the lead card.
 */
@Composable
fun StoryWithSecondaries(
    item: StoryItem,
    secondaryItems: List<StoryItem>,
    openArticle: (StoryItem) -> Unit
) {
    val localization = LocalLocale.current
    Box {
        // The 15.dp bottom padding separates the whole block, lead card plus secondary rows, from
        // whatever comes after it.
        Column(
            modifier = Modifier
                .padding(
                    bottom = 15.dp
                )
        ) {
            // Only this inner Column is clickable, so taps on the secondary rows below never open
            // the lead item.
            Column(
                modifier = Modifier
                    .clickable(onClick = { openArticle(item) })
                    .background(
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        shape = RectangleShape
                    )
            ) {
                // The placeholder color fills the sized area wherever the painter has not drawn,
                // such as before loading finishes. At full width, a 360.dp wide container gives a
                // 202.5.dp tall image.
                Image(
                    painter = rememberAsyncImagePainter(item.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = ImagePlaceholderColor,
                            shape = RectangleShape
                        )
                        .aspectRatio(ratio = 16 / 9f),
                    contentScale = ContentScale.Crop
                )
                // Both checks are needed, because a kicker that is not hidden can still be null or
                // empty.
                if (!item.isKickerHidden) {
                    // The kicker is copied to a local so the null check below smart-casts it to a
                    // non-null String for uppercase().
                    val kicker = item.kicker
                    if (!kicker.isNullOrEmpty()) {
                        Text(
                            text = kicker.uppercase(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 35.dp, end = 20.dp, top = 8.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            style = microKicker
                        )
                    }
                }
                // A null title renders as an empty Text that still takes its 5.dp top padding. The
                // fontSize of 28.sp overrides the size from microBold.
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 35.dp,
                            end = 20.dp,
                            top = 5.dp
                        ),
                    fontSize = 28.sp,
                    style = microBold
                )

                if (item.byline.isNullOrEmpty().not()) {
                    // the byline is not rendered
                }

                // Fills the label_published_byline format with the author (an empty string when
                // null) and the date. maxLines 1 with Ellipsis cuts a long result to a single
                // line, and alpha 0.6 dims it below the title's color.
                Text(
                    text = stringResource(
                        R.string.label_published_byline,
                        item.author.orEmpty(),
                        item.date
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 35.dp,
                            end = 20.dp,
                            top = 5.dp
                        ),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    lineHeight = BylineLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = microByline
                )
            }
            // box of articles
            secondaryItems.forEach { item ->
                PromoArticleRow(item = item) { openArticle(it) }
                // children
                if (item.children.isNotEmpty() && showChildItems()) {
                    // Children appear only when the item has some and showChildItems() allows
                    // them. Each child is its own clickable Row that opens that child, not its
                    // parent.
                    item.children.forEach { childItem ->
                        Row(
                            modifier = Modifier
                                .clickable(onClick = { openArticle(childItem) })
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This Box is a 5.dp circular bullet. Its 16.dp top padding against
                            // the text's 12.dp, under centered vertical alignment, sets how the
                            // dot sits beside the child title.
                            Box(
                                modifier = Modifier
                                    .padding(start = 25.dp, top = 16.dp)
                                    .width(5.dp)
                                    .height(5.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.onBackground,
                                        shape = CircleShape
                                    )
                            )
                            // This spacer plus the text's 16.dp start padding puts 24.dp between
                            // the bullet and the child title.
                            Spacer(modifier = Modifier.width(8.dp))
                            // A child with a null title still gets a row and a bullet, with empty
                            // text beside them.
                            Text(
                                text = childItem.title.orEmpty(),
                                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 15.sp,
                                style = microChildTitle
                            )
                        }
                    }
                }
            }
        }
    }
}
