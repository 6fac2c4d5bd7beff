/*
 * Builds the NavDirections objects that the app's global navigation actions use, each pairing an
 * action id from the generated R class with a Bundle of arguments. Callers use only the
 * companion's factory functions, which create the private data classes below. The navigation
 * controller then reads actionId and arguments from those objects. Actions that take no arguments
 * reuse ActionOnlyNavDirections instead of a class of their own. Each arguments getter builds a
 * new Bundle on every read, and its keys must match the argument names that the destination reads
 * back.
 */
package com.bravevan.myapplication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so everything is reached through the
 * companion.
 */
class NavigationDirections private constructor() {
    companion object {
        fun actionGlobalPromo(): NavDirections = ActionOnlyNavDirections(R.id.action_global_promo)

        /**
         * A null webviewUrl is still written to the bundle under its key, with a null value.
         */
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections = ActionGlobalWebview(webviewUrl)

        /**
         * Both arrays and position are stored as given, and no check compares position with the
         * size of ids.
         */
        fun actionGlobalDetails(
            ids: Array<String>,
            premiums: Array<String>,
            position: Int,
            title: String,
        ): NavDirections = ActionGlobalDetails(ids, premiums, position, title)

        fun actionGlobalAuth0(): NavDirections = ActionOnlyNavDirections(R.id.action_global_auth0)

        /**
         * This takes the same four arguments and writes the same bundle keys as
         * actionGlobalDetails, but it fires a different action id.
         */
        fun actionGlobalStoryDetailsFragment(
            ids: Array<String>,
            premiums: Array<String>,
            position: Int,
            title: String,
        ): NavDirections = ActionGlobalStoryDetailsFragment(ids, premiums, position, title)

        fun actionGlobalSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_search_fragment)

        /**
         * A default category id applies only when the argument is omitted, so an explicit null is
         * written to the bundle as null.
         */
        fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections = ActionGlobalReaditLaterFragment(categoryId)

        fun actionGlobalStoriesFragment(
            categoryId: String? = "topStories",
            parentId: String? = null,
            tabType: TabType = TabType.TOP_STORIES,
        ): NavDirections = ActionGlobalStoriesFragment(categoryId, parentId, tabType)

        fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? = null): NavDirections = ActionGlobalFeedsFragment(categoryId, parentId)

        fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections = ActionGlobalWebviewFragment(webviewUrl)

        fun actionGlobalSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settings_fragment)

        fun actionGlobalLoginDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_login_dialog_fragment)

        fun actionGlobalSubscribeDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_subscribe_dialog_fragment)

        fun actionGlobalProfileDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile_dialog_fragment)
    }

    private data class ActionGlobalWebview(
        val webviewUrl: String? = null,
    ) : NavDirections {
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("webviewUrl", webviewUrl)
            }

        override val actionId: Int get() = R.id.action_global_webview
    }

    /**
     * Because this data class has Array properties, its generated equals and hashCode compare the
     * arrays by reference. Two instances whose arrays have equal contents but are different
     * objects are therefore unequal.
     */
    private data class ActionGlobalDetails(
        val ids: Array<String>,
        val premiums: Array<String>,
        val position: Int,
        val title: String,
    ) : NavDirections {
        override val arguments: Bundle get() =
            Bundle().apply {
                putStringArray("ids", ids)
                putStringArray("premiums", premiums)
                putInt("position", position)
                putString("title", title)
            }

        override val actionId: Int get() = R.id.action_global_details
    }

    private data class ActionGlobalStoryDetailsFragment(
        val ids: Array<String>,
        val premiums: Array<String>,
        val position: Int,
        val title: String,
    ) : NavDirections {
        override val arguments: Bundle get() =
            Bundle().apply {
                putStringArray("ids", ids)
                putStringArray("premiums", premiums)
                putInt("position", position)
                putString("title", title)
            }

        override val actionId: Int get() = R.id.action_global_story_details_fragment
    }

    /**
     * Repeats the factory default, so constructing the class directly without an argument gives
     * the same "readitlater" id.
     */
    private data class ActionGlobalReaditLaterFragment(
        val categoryId: String? = "readitlater",
    ) : NavDirections {
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("categoryId", categoryId)
            }

        override val actionId: Int get() = R.id.action_global_readit_later_fragment
    }

    private data class ActionGlobalStoriesFragment(
        val categoryId: String? = "topStories",
        val parentId: String? = null,
        val tabType: TabType = TabType.TOP_STORIES,
    ) : NavDirections {
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("categoryId", categoryId)
                putString("parentId", parentId)
                // The branch is picked at runtime by checking TabType's class. Parcelable wins if
                // TabType implements both interfaces, and if it implements neither, tabType is
                // left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(TabType::class.java)) {
                    putParcelable("tabType", tabType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TabType::class.java)) {
                    putSerializable("tabType", tabType as Serializable)
                }
            }

        override val actionId: Int get() = R.id.action_global_stories_fragment
    }

    private data class ActionGlobalFeedsFragment(
        val categoryId: String? = "latestNews",
        val parentId: String? = null,
    ) : NavDirections {
        /**
         * parentId defaults to null and is always written, so the key exists even when it has no
         * value.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("categoryId", categoryId)
                putString("parentId", parentId)
            }

        override val actionId: Int get() = R.id.action_global_feeds_fragment
    }

    private data class ActionGlobalWebviewFragment(
        val webviewUrl: String? = null,
    ) : NavDirections {
        /**
         * This uses the same key as ActionGlobalWebview but a different action id, so the two lead
         * to separate destinations.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putString("webviewUrl", webviewUrl)
            }

        override val actionId: Int get() = R.id.action_global_webview_fragment
    }
}
