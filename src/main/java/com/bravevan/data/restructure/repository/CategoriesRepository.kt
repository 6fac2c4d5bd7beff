/*
 * Turns the remote category tree into Category objects, walking each node's children recursively
 * and recording each child's parent id.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.datasource.categories.RemoteCategoriesDataSource
import com.bravevan.data.restructure.remote.response.category.RemoteCategory
import com.bravevan.data.restructure.ui.categories.Category

class CategoriesRepository(private val remoteCategoriesDataSource: RemoteCategoriesDataSource) {

    suspend fun getCategories(): List<Category> =
        remoteCategoriesDataSource.getCategories().children.orEmpty().map { it.toCategory(null) }

    /**
     * Example: a top node "sports" with a child "mlb" gives parentId null for sports and "sports"
     * for mlb, which FeedsRepository joins into /sports/mlb. A missing toolbar title falls back to
     * the name.
     */
    private fun RemoteCategory.toCategory(parentId: String?): Category = Category(
        id = id,
        name = name,
        hideName = hideName ?: false,
        subCategories = children.orEmpty().map { it.toCategory(id) },
        parentId = parentId,
        toolbarTitle = toolbarTitle ?: name,
        showTitle = showTitle ?: true,
        url = url ?: ""
    )
}
