/*
 * Maps content-service story items to StoryItem, recursing into body elements and list items. The
 * image is the item's own url, or else its promo item's url. The premium-tags flag is set when any
 * tag has the slug "premium".
 */
package com.bravevan.data.restructure.ui.stories

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

/**
 * A type that is not in this table, such as "video", maps to null. Such elements are dropped from
 * a story body, while top-level stories and list items keep the null type.
 */
private val types = mapOf(
    "story" to StoryItemType.SECONDARY,
    "text" to StoryItemType.TEXT,
    "raw_html" to StoryItemType.RAW_HTML,
    "image" to StoryItemType.IMAGE,
    "gallery" to StoryItemType.GALLERY,
    "list" to StoryItemType.LIST,
    "embed" to StoryItemType.EMBED
)

/** Body elements of a kind the app cannot show are left out. */
fun RemoteStoryItem.toStoryItem(isSaved: Boolean = false): StoryItem = StoryItem(
    id = id,
    type = types[type],
    headline = headlines?.basic,
    summary = description?.basic,
    image = url ?: promoItems?.basic?.url,
    content = content,
    label = label,
    url = websiteUrl,
    isPremium = premium,
    isPremiumTags = taxonomy?.tags.orEmpty().any { it.slug == "premium" },
    isSaved = isSaved,
    elements = contentElements?.map { it.toStoryItem() }?.filter { it.type != null },
    items = items?.map { it.toStoryItem() },
    headlines = headlines,
    taxonomy = taxonomy,
    additionalProperties = additionalProperties ?: promoItems?.basic?.additionalProperties
)
