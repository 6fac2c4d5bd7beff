/*
 * Applies an incoming value to a target chosen by kind. Kind 0 writes a string into an
 * FcmTokenViewHolder's status text, and 1 and 2 install list adapters on the taxonomy and
 * interest-search screens. Kind 3 tests a tag, 4 stores survey data and starts SurveyDataTask, and
 * 5 passes a string from SettingsFragment to the article navigator's open. Any other kind reports
 * a saved heading and body in a message dialog. Every branch returns Unit except kind 3, which
 * returns a Boolean.
 */
package app.debugmenu

import androidx.lifecycle.viewModelScope
import app.debug.adapters.InterestAdapter
import app.interest.search.SearchAdapter
import app.navigation.ArticleNavigator
import app.navigation.handlers.SubscriptionFragment
import app.survey.SurveyDataTask
import app.survey.model.SurveyData
import app.ui.dialog.AlertDialogBuilder
import app.ui.message.DialogActionListener
import app.ui.message.MessageFragment
import app.util.DialogUtils
import com.bravevan.myapplication.ui.debug.fragments.TaxonomyFragment
import com.bravevan.myapplication.ui.interest.list.search.SearchInterestFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import kotlinx.coroutines.launch

class DebugValueCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> {
                val email = value as String
                ArticleNavigator.host(target as SettingsFragment).open(email)
                return Unit
            }
            4 -> {
                val surveyData = value as SurveyData
                val viewModel = (target as SubscriptionFragment).surveyViewModel
                // surveyData is stored on the view model before the task starts, so the coroutine
                // and any later reader see the same instance.
                viewModel.surveyData = surveyData
                viewModel.viewModelScope.launch(
                    block = SurveyDataTask(
                        viewModel,
                        surveyData
                    )
                )
                return Unit
            }
            3 -> {
                val tag = value as String
                // True when the tag is absent from what c() returns, so a tag already present
                // gives false.
                return !(target as U3.I_2).c().contains(tag)
            }
            2 -> {
                // Unlike kind 1, a null list here throws NullPointerException instead of being
                // skipped.
                val results: List<*> = (value as List<*>?)!!
                val fragment = target as SearchInterestFragment
                // The adapter is kept on the fragment as well as set on the list, so other
                // fragment code can reach the same instance.
                fragment.adapter =
                    SearchAdapter(
                        results, fragment.itemListener
                    )
                fragment.binding.resultsList.setAdapter(fragment.adapter)
                return Unit
            }
            1 -> {
                val results: List<*>? = value as List<*>?
                if (results != null) {
                    val recyclerView =
                        (target as TaxonomyFragment)
                            .binding.recyclerView
                    recyclerView.setAdapter(InterestAdapter(results))
                }
                return Unit
            }
            0 -> {
                val text = value as String
                val binding = (target as FcmTokenViewHolder).binding
                binding.fcmStatusText.setText(text)
                return Unit
            }

            else -> {
                val saved = value as Pair<*, *>
                val fragment = this.target as MessageFragment
                val analytics = fragment.analytics
                val activity = fragment.k0()
                // Every tracker receives the activity before the progress dialog closes and the
                // result dialog appears.
                for (tracker in analytics.trackers) {
                    tracker.track(activity)
                }
                fragment.progressDialog.dismiss()
                // The pair must carry the heading first and the body second, and a non-String
                // element throws ClassCastException.
                val heading = saved.first as String
                val body = saved.second as String
                val builder = AlertDialogBuilder(fragment.m0())
                builder.setHeading(heading)
                builder.setBody(body)
                builder.setPositiveAction(
                    DialogActionListener(
                        0, fragment, builder
                    )
                )
                DialogUtils.bindToFragment(builder, fragment)
                builder.show()
                return Unit
            }
        }
    }
}
