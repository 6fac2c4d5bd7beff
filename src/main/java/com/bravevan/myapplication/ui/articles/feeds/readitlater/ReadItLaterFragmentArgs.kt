/*
 * Holds the read-it-later screen's only navigation argument, categoryId. toBundle stores it under
 * the key "categoryId" and fromBundle reads it back from that same key.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReadItLaterFragmentArgs(
        val categoryId: String? = "readitlater"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadItLaterFragmentArgs {
            bundle.setClassLoader(ReadItLaterFragmentArgs::class.java.classLoader)
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
            } else {
                __categoryId = "readitlater"
            }
            return ReadItLaterFragmentArgs(__categoryId)
        }
    }
}
