/*
 * Routes a click to one of five actions by kind, casting target to match. Kind 0 clears the debug
 * mock date, 1 runs a settings button action, 2 completes a survey, 3 toggles fullscreen video
 * playback, and any other kind raises an event on the share-gift view model.
 */
package app.debugmenu

import android.view.View
import com.bravevan.myapplication.ui.articles.details.gift.ShareGiftFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import java.util.Date
import java.util.LinkedHashMap
import net.nativo.sdk.video.VideoState
import net.nativo.sdk.video.fullscreen.FullscreenVideoInjectable
import settings.ButtonHolder

class FeatureClickListener(val target: Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
         when (kind) {
             0 -> {
                 val debugViewHolder = target as ResetDebugViewHolder
                 debugViewHolder.prefs.setMockDateString("")
                 debugViewHolder.onDateCleared()
             }
             1 -> (target as ButtonHolder).action()
             2 -> {
                 val fragment = target as SurveyFragment
                 // Completion is tracked with the template's tracking id and variant for template
                 // surveys, and with the survey's own tracking id and variant "1" otherwise. A
                 // null source skips tracking.
                 if (fragment
                         .viewModel.isFromTemplate
                 ) {
                     fragment.sharedViewModel
                         .template
                         ?.let { template ->
                             fragment
                                 .tracker
                                 .trackMessageCompleted(
                                     fragment.k0(),
                                     template.trackingId!!,
                                     template.trackingVariant,
                                     Date()
                                 )
                         }
                 } else {
                     fragment.viewModel.survey?.let {
                         fragment
                             .tracker
                             .trackMessageCompleted(
                                 fragment.k0(),
                                 it.trackingId!!,
                                 "1",
                                 Date()
                             )
                     }
                 }
                 // Only template surveys are marked complete here; the answer submission below
                 // runs for every survey.
                 val viewModel = fragment.viewModel
                 if (viewModel.isFromTemplate) {
                     viewModel.setAsComplete()
                 }
                 val surveyViewModel = fragment.viewModel
                 val answer = surveyViewModel.currentAnswer?.answer
                 // The single current answer is submitted, keyed by its question id. With no
                 // current answer, the map still holds one entry that maps the fallback key to
                 // null.
                 val map = LinkedHashMap<String, String?>()
                 map[surveyViewModel.currentAnswer?.questionId ?: ""] = answer
                 // surveyCompleted is signalled only after submitAnswers has been called.
                 surveyViewModel.submitAnswers(map)
                 surveyViewModel
                     .surveyCompleted
                     .send(Unit)
             }
             3 -> {
                 val videoPlayer = (target as FullscreenVideoInjectable)
                 videoPlayer.e()
                 // A playing player is paused; otherwise it plays and d() is called. When f0 is
                 // null nothing is toggled, though e() has already run.
                 videoPlayer.f0?.let { player ->
                     if (player.videoState == VideoState.Play) player.pause()
                     else {
                         player.play()
                         videoPlayer.d()
                     }
                 }
             }
             else -> (target as ShareGiftFragment)
                 .viewModel
                 .setEvent()
         }
    }

}
