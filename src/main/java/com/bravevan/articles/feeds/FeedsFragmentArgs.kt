/*
 * Carries the section screen's navigation arguments and turns them to and from a Bundle.
 */
package com.bravevan.articles.feeds

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Carries the section to list; without a "categoryId" key it falls back to "latestNews".
 */
data class FeedsFragmentArgs(
        val categoryId: String? = "latestNews",
        val parentId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null categoryId is still stored under its key, so fromBundle returns null rather than
        // the default, and FeedsViewModel then falls back to latestNews.
        result.putString("categoryId", this.categoryId)
        result.putString("parentId", this.parentId)
        return result
    }

    companion object {
        /**
         * navArgs finds fromBundle by reflection as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedsFragmentArgs {
            bundle.setClassLoader(FeedsFragmentArgs::class.java.classLoader)
            val __categoryId : String? = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else "latestNews"
            val __parentId : String? = if (bundle.containsKey("parentId")) bundle.getString("parentId") else null
            return FeedsFragmentArgs(__categoryId, __parentId)
        }
    }
}
