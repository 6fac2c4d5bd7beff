/*
 * Carries the top stories screen's navigation arguments, including its tab type, and turns them to
 * and from a Bundle.
 */
package com.bravevan.articles.topstories

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravevan.data.restructure.ui.categories.TabType

/**
 * Carries the page to list; without keys it is the top stories page.
 */
data class TopStoriesFragmentArgs(
        val categoryId: String? = "topStories",
        val parentId: String? = null,
        val tabType: TabType = TabType.TOP_STORIES
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("parentId", this.parentId)
        result.putSerializable("tabType", this.tabType)
        return result
    }

    /**
     * getSerializable(String) is deprecated on newer Android versions.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopStoriesFragmentArgs {
            bundle.setClassLoader(TopStoriesFragmentArgs::class.java.classLoader)
            // A stored null categoryId comes back as null, not the default; TopStoriesFragment
            // then uses topStories.
            val __categoryId : String? = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else "topStories"
            val __parentId : String? = if (bundle.containsKey("parentId")) bundle.getString("parentId") else null
            // A missing or null tabType gives TOP_STORIES; a value of another type throws
            // ClassCastException.
            val __tabType : TabType = (bundle.getSerializable("tabType") as TabType?) ?: TabType.TOP_STORIES
            return TopStoriesFragmentArgs(__categoryId, __parentId, __tabType)
        }
    }
}
