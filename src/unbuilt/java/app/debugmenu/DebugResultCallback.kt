/*
 * Function object that applies a result value according to kind. Kind 0 shows a token string, 1
 * fills an interest list, 3 posts a bookmark screen event, 4 stores in-app messaging callbacks, 5
 * opens a link through NavActivity's view model and 6 wraps a WebView in a scroll container. Kind
 * 2 returns a Boolean, kind 6 returns the new view and the default returns what q gives. The
 * others return Unit. Both value and target are cast inside each branch, so every kind needs its
 * matching types.
 */
package app.debugmenu

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleFragment
import app.debug.adapters.InterestAdapter
import app.events.ScreenEvent
import app.navigation.ArticleNavigator
import app.navigation.handlers.SubscriptionFragment
import app.ui.newstory.StatsBinding
import com.bravevan.myapplication.ui.debug.fragments.InterestFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

class DebugResultCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> {
                val context: Context = value as Context
                // The scroll view fills its parent, and with fillViewport it stretches its child
                // to at least the viewport height, so a short page still covers the screen.
                val scrollView = NestedScrollView(context, null)
                scrollView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                scrollView.setFillViewport(true)
                val layout = LinearLayout(context)
                layout.setOrientation(LinearLayout.VERTICAL)
                // The inner column is full width and wraps its height, so it grows with the
                // WebView while the scroll view provides vertical scrolling.
                layout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                val webView: WebView = this.target as WebView
                // The WebView must not already have a parent, or addView throws
                // IllegalStateException.
                layout.addView(webView)
                scrollView.addView(layout)
                return scrollView
            }
            5 -> {
                val link: String = value as String
                val activity: NavActivity = this.target as NavActivity
                activity.viewModel.openLink(link)
                return Unit
            }
            4 -> {
                val inAppMessagingDisplay: FirebaseInAppMessagingDisplayCallbacks =
                    value as FirebaseInAppMessagingDisplayCallbacks
                (this.target as SubscriptionFragment).setInAppMessageCallback(inAppMessagingDisplay)
                return Unit
            }
            3 -> {
                ArticleNavigator.host(this.target as ArticleFragment).events()
                    .post(ScreenEvent("BOOKMARK"))
                return Unit
            }
            2 -> {
                val destination: U3.K_2 = value as U3.K_2
                // Returns true when the target's map l lacks the key taken from destination.b_4.e,
                // and false when the key is present.
                return !(this.target as Z3.n_2).l.containsKey(destination.b_4.e)
            }
            1 -> {
                val list: List<*>? = value as List<*>?
                val recycler: RecyclerView =
                    (this.target as InterestFragment).binding.recyclerView
                // A null list fails here with NullPointerException from the !! assertion.
                recycler.setAdapter(InterestAdapter(list!!))
                return Unit
            }
            0 -> {
                val text: String = value as String
                val binding: StatsBinding = (this.target as FcmTokenViewHolder).binding
                binding.fcmTokenText.setText(text)
                return Unit
            }
            else -> return (this.target as vl.c_2).q(value as Int)

        }
    }
}
