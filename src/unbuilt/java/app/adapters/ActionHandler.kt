/*
 * Dispatches one call to one of several actions chosen by the kind fixed at construction. Kind 0
 * is the only branch that computes a value; kinds 1 to 3 open an article, share an event or
 * refresh a subscription fragment, and every branch except kind 0 returns Unit.
 */
package app.adapters

import app.navigation.handlers.SubscriptionFragment
import articles.ArticleNavigator
import com.bravevan.myapplication.ui.debug.fragments.DebugShareFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import screens.ArticleScreen

/**
 * target must be the type the chosen kind expects, or invoke fails with a cast error. Every
 * kind above 3 navigates to the latest-news feed.
 */
class ActionHandler(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // The integer is appended in decimal form, so target "page" with value 2 returns
                // "page2".
                return (target as String) + (value as Int)
            }
            1 -> {
                ArticleNavigator.from(target as ArticleScreen).openArticle(value as String)
                return Unit
            }
            2 -> {
                // The triple's components are read in order as event name, platform and URL.
                val (eventName, platform, url) = value as Triple<String, String, String>
                ArticleNavigator.from(target as DebugShareFragment)
                    .share(eventName, platform, url)
                return Unit
            }
            3 -> {
                (target as SubscriptionFragment).refresh()
                return Unit
            }
            else -> {
                (target as NavActivity).router().navigateTo("FEED", "latestNews")
                return Unit
            }
        }

    }
}
