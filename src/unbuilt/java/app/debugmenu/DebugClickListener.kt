/*
 * One click listener dispatches on a type code to four targets. Type 0 copies the token shown by
 * an FcmTokenViewHolder, 1 follows a BannerMessageFragment's message link, and 2 calls t0 on a
 * SearchInterestFragment. Any other code adds an interest from an InterestRecommendationFragment's
 * arguments. The target is cast only inside the chosen branch, so a target and code that don't
 * match throw ClassCastException at click time.
 */
package app.debugmenu

import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.interest.recommendation.AddInterestTask
import app.navigation.ArticleNavigator
import app.util.ClipboardHelper
import com.bravevan.myapplication.ui.firebas_messages.BannerMessageFragment
import com.bravevan.myapplication.ui.interest.list.search.SearchInterestFragment
import com.bravevan.myapplication.ui.interest.recommendation.InterestRecommendationFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class DebugClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            2 -> {
                (target as SearchInterestFragment).t0()
                return
            }
            1 -> {
                val fragment = target as BannerMessageFragment
                val message = fragment.message
                val action = message.a()
                // If a() returns null or its a field is null, nothing runs, not even u0, so the
                // click has no effect.
                if (action != null) {
                    action.a?.let { url ->
                        if (URLUtil.isValidUrl(url)) {
                            ArticleNavigator.host(fragment)
                                .open(url)
                        } else {
                            val viewModel = fragment.navigationViewModel
                            val activity = fragment.k0()
                            viewModel.handleInAppAction(fragment.message.b.b, activity)

                            // actionHandled is set before handleActionUrl runs, so the flag is
                            // already true during that call.
                            fragment.actionHandled = true
                            fragment.navigationViewModel.handleActionUrl(url)
                        }
                        // Runs after either path, so both a web link and an in-app action end with
                        // u0(false, false).
                        fragment.u0(false, false)
                    }
                }

                return
            }
            0 -> {
                val context = view.context
                val binding = (this.target as FcmTokenViewHolder).binding
                val text = binding.fcmTokenText.text
                ClipboardHelper.copyToClipboard(context, text)
                // Duration 0 is the long snackbar length.
                Snackbar.make(
                    binding.root, "FCM Copied", Snackbar.LENGTH_LONG
                )
                    .show()
                return
            }
            else -> {
                val fragment = target as InterestRecommendationFragment
                val viewModel = fragment.viewModel
                val folderId = fragment.args.folderId
                val interestId = fragment.args.interestId
                val interestTitle = fragment.args.interestTitle
                // When offline, only offlineEvent fires and no task is launched, so nothing is
                // added.
                if (!viewModel.networkMonitor.isOnline()) {
                    viewModel.offlineEvent.j(Unit)
                } else {
                    // The add runs as AddInterestTask in viewModelScope, so it is tied to the view
                    // model's lifetime, not the fragment view's, and is cancelled when the view
                    // model is cleared.
                    viewModel.viewModelScope.launch(
                        block = AddInterestTask(
                            viewModel, interestTitle, interestId, folderId
                        )
                    )
                }
                return
            }
        }
    }
}
