package com.bravevan.data.restructure.remote.response.stories

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One story, or one element of a story body (text, image, gallery, list, raw_html, embed), as the
 * content service sends it. Unknown keys are skipped; every field may be absent.
 */
data class RemoteStoryItem(
    @Json(name = "_id") val id: String? = null,
    val type: String? = null,
    val headlines: Headlines? = null,
    val description: Headlines? = null,
    val label: String? = null,
    val content: String? = null,
    val url: String? = null,
    @Json(name = "website_url") val websiteUrl: String? = null,
    @Json(name = "display_date") val displayDate: String? = null,
    val premium: Boolean? = null,
    val taxonomy: Taxonomy? = null,
    @Json(name = "promo_items") val promoItems: PromoItems? = null,
    @Json(name = "additional_properties") val additionalProperties: AdditionalProperties? = null,
    @Json(name = "content_elements") val contentElements: List<RemoteStoryItem>? = null,
    val items: List<RemoteStoryItem>? = null
)

/**
 * StoryItem is Serializable and holds Headlines, Taxonomy and AdditionalProperties, so these and
 * Section and Tag must be too.
 */
data class Headlines(val basic: String? = null) : Serializable

data class Taxonomy(
    @Json(name = "primary_section") val primarySection: Section? = null,
    val tags: List<Tag>? = null
) : Serializable

data class Section(@Json(name = "_id") val id: String? = null, val name: String? = null) : Serializable

/**
 * Only slug is read; the slug "premium" sets isPremiumTags in the mapper.
 */
data class Tag(val slug: String? = null) : Serializable

data class AdditionalProperties(val resizeUrl: String? = null) : Serializable

/**
 * StoryItem does not keep this object, only values read from it, so it is not Serializable.
 */
data class PromoItems(val basic: RemoteStoryItem? = null)
