/*
 * Dispatches one click to one of five unrelated actions chosen by kind, casting target to the type
 * that action needs. Kind 0 shifts the debug mock date by a typed number. Kinds 1 and 2 delegate
 * to an interest-list fragment and a settings link holder. Kind 3 dismisses a survey after
 * tracking it, and any other kind calls the video player's learn-more method. A kind paired with
 * the wrong target type throws ClassCastException on click.
 */
package app.debugmenu

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bravevan.myapplication.ui.interest.list.InterestSettingListFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import dates.DateFormats
import java.util.Date
import net.nativo.sdk.video.VideoPlayer
import org.joda.time.LocalDate
import routing.ArticleNavigator
import app.ui.holders.SettingsLinkHolder

class DialogClickListener(val target: Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val debugViewHolder = target as ResetDebugViewHolder
                val binding = debugViewHolder.binding
                if (binding.shiftInput.text.isNullOrBlank()) {
                    Toast.makeText(binding.root.context, "Please Enter a number", Toast.LENGTH_LONG)
                        .show()
                } else {
                    // Text with non-digits, or digits beyond Int range, is dropped with no message;
                    // only blank text shows the toast.
                    if (TextUtils.isDigitsOnly(binding.shiftInput.text)) {
                        val amount = binding.shiftInput.text.toString().toIntOrNull() ?: return
                        val prefs = debugViewHolder.prefs
                        val calculatedDate = DateFormats.formatter
                            .print(
                                LocalDate.l(prefs.getCurrentDate())
                                    .m(amount)
                            )
                        // What gets stored is the text printed by DateFormats.formatter, not a
                        // date object, and refresh() runs only after it is saved.
                        prefs.setMockDate(calculatedDate)
                        debugViewHolder.refresh()
                    }
                }
            }
            1 ->  (target as InterestSettingListFragment).t0()
            2 -> (target as SettingsLinkHolder).action()
            3 -> {
                val fragment = target as SurveyFragment
                // A survey built from a template is tracked as dismissed with the template's
                // tracking id and variant. Any other survey uses its own tracking id with the
                // fixed variant "1". Either branch skips tracking when its source object is null,
                // and trackingId!! throws if that id is null.
                if (fragment
                        .viewModel.isFromTemplate
                ) {
                    fragment.sharedViewModel
                        .template
                        ?.let { template ->
                            fragment
                                .tracker
                                .trackMessageDismissed(
                                    fragment.k0(),
                                    template.trackingId!!,
                                    template.trackingVariant,
                                    true,
                                    Date()
                                )
                        }
                } else {
                    fragment.viewModel.survey?.let {
                        fragment
                            .tracker
                            .trackMessageDismissed(
                                fragment.k0(),
                                it.trackingId!!,
                                "1",
                                true,
                                Date()
                            )
                    }
                }
                // The close is tracked only for a loaded survey; a template survey has none.
                fragment.viewModel.survey?.let {
                    fragment
                        .tracker
                        .trackSurveyClosed(it.id, fragment.trackingSource, it)
                }
                // Dismissal comes after all tracking calls. The in-app messaging callbacks are
                // then told the message was dismissed by a click, but only when ArticleNavigator
                // returns callbacks for this fragment.
                fragment.x0().dismiss()
                ArticleNavigator
                    .displayCallbacks(fragment)
                    ?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
            }
            else -> (target as VideoPlayer)
                .`learnMore$nativo_sdk_release`()
        }
    }

}
