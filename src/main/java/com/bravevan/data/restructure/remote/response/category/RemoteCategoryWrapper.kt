/*
 * Moshi models of the category tree; each node nests its own children list, as deep as the server
 * sends it.
 */
package com.bravevan.data.restructure.remote.response.category

import com.squareup.moshi.Json

/** The navigation tree: top-level categories, each with its children. */
data class RemoteCategoryWrapper(val children: List<RemoteCategory>? = null)

/**
 * CategoriesRepository fills in defaults for the optional fields when it maps a node.
 */
data class RemoteCategory(
    @Json(name = "_id") val id: String,
    val name: String,
    @Json(name = "hide_name") val hideName: Boolean? = null,
    @Json(name = "toolbar_title") val toolbarTitle: String? = null,
    @Json(name = "show_title") val showTitle: Boolean? = null,
    val url: String? = null,
    val children: List<RemoteCategory>? = null
)
