/*
 * Debug form row that shows promotion and campaign state read from PrefsStore and gives each of
 * its nine buttons its own listener class, each built with this holder and code 0. The labels are
 * recomputed from the preferences on every bind.
 */
package app.debugmenu

import app.config.RemoteConfig
import app.dates.DateFormats
import app.debug.actions.ActionCallback
import app.debug.actions.DebugAction
import app.debug.actions.FragmentAction
import app.debug.actions.SectionCallback
import app.feed.FeedItem
import app.navigation.ArticleNavigator
import app.prefs.PrefsStore
import app.ui.newstory.SettingsFormBinding
import org.joda.time.LocalDate

class ResetDebugViewHolder(
    val binding: SettingsFormBinding,
    val reset: SectionCallback,
    val resetDate: FragmentAction,
    val resetComplete: ActionCallback,
    val deleteTrial: DebugAction,
    advanceRemoteConfig: RemoteConfig,
    val prefs: PrefsStore
) : BaseViewHolder(binding.root) {


    override fun bind(debugItem: FeedItem) {
        binding.apply {
            // Set label based on data state
            labelBottom.text =
                if (prefs.promotion().isBlank()) "No Promotion" else ""

            // With no campaign date stored, labelTop and messageText are not touched and keep
            // whatever text the layout or an earlier bind left.
            if (!prefs.campaignDate().isBlank()) {
                // campaignDate must be an ISO yyyy-MM-dd string for LocalDate.parse, and any other
                // text throws at bind time.
                labelTop.text = DateFormats.DISPLAY.format(LocalDate.parse(prefs.campaignDate()))

                // Both placeholders read CAMPAIGN_IS_DISPLAYED_DATE, first through
                // ArticleNavigator.formatDate and then raw, and a missing value becomes an empty
                // string.
                messageText.text =
                    "The status counter should show : " +
                            "${ArticleNavigator.formatDate(
                                prefs.preferences.getString("CAMPAIGN_IS_DISPLAYED_DATE", "") ?: ""
                            )} and the date is open ${
                                prefs.preferences.getString("CAMPAIGN_IS_DISPLAYED_DATE", "")
                                    ?: ""
                            }  we should wait 24hrs until it's open again"
            }


            // Set onClickListeners for each button
            buttonOne.setOnClickListener(ResetClickListener(this@ResetDebugViewHolder, 0))
            buttonTwo.setOnClickListener(PlayerClickListener(this@ResetDebugViewHolder, 0))
            buttonThree.setOnClickListener(PrefsClickListener(this@ResetDebugViewHolder, 0))
            buttonFour.setOnClickListener(FeedClickListener(this@ResetDebugViewHolder, 0))
            buttonFive.setOnClickListener(DialogClickListener(this@ResetDebugViewHolder, 0))
            // buttonSix and buttonSeven both end in resetComplete, with 2L and 0L respectively,
            // through the type 0 branches of their listeners.
            buttonSix.setOnClickListener(ActionClickListener(this@ResetDebugViewHolder, 0))
            buttonSeven.setOnClickListener(SurveyActionClickListener(this@ResetDebugViewHolder, 0))
            buttonEight.setOnClickListener(MultiActionClickListener(this@ResetDebugViewHolder, 0))
            submitButton.setOnClickListener(FeatureClickListener(this@ResetDebugViewHolder, 0))
        }
    }
}
