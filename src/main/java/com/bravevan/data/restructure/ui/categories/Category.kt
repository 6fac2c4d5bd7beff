package com.bravevan.data.restructure.ui.categories

/** A drawer category; url is where a "link-" category (or a selection without a feed) opens. */
data class Category(
    val id: String,
    val name: String,
    val hideName: Boolean,
    val subCategories: List<Category>,
    val parentId: String?,
    val toolbarTitle: String,
    val showTitle: Boolean,
    val tabType: TabType = TabType.NEWS,
    val url: String = ""
) {
    /**
     * Only tabType decides this. CategoriesRepository leaves the default NEWS, so its categories
     * are never top stories.
     */
    val isTopStory: Boolean get() = tabType == TabType.TOP_STORIES
}
