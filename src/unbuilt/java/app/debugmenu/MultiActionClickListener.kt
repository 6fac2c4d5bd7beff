/*
 * Handles clicks for four targets chosen by kind. Kind 0 moves the debug mock date by an entered
 * number. Kind 1 opens a navigation destination using the current entry of the interest-settings
 * fragment's controller. Kind 2 advances a survey to its next question, and any other kind calls
 * u0(false, false) on a fullscreen video dialog fragment.
 */
package app.debugmenu

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bravevan.myapplication.ui.interest.list.InterestSettingListFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import com.bravevan.survey.model.SurveyType
import dates.DateFormats
import java.util.LinkedHashMap
import navigation.NavigationActions
import net.nativo.sdk.video.fullscreen.FullScreenVideoDialogFragment
import org.joda.time.LocalDate
import routing.ArticleNavigator
import survey.SurveyAnswer

class MultiActionClickListener(val target:Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val debugViewHolder = target as ResetDebugViewHolder
                val binding = debugViewHolder.binding
                if (binding.offsetInput.text.isNullOrBlank()) {
                    Toast.makeText(binding.root.context, "Please Enter a number", Toast.LENGTH_LONG)
                        .show()
                } else {
                    // Blank input shows a toast; non-blank input containing any non-digit
                    // character is ignored with no message.
                    if (TextUtils.isDigitsOnly(binding.offsetInput.text)) {
                        val amount = binding.offsetInput.text.toString().toInt()
                        val prefs = debugViewHolder.prefs
                        // The new date is derived from prefs' current date through j(amount) and
                        // printed with DateFormats.formatter. It is stored as the mock date before
                        // the holder refreshes.
                        val calculatedDate = DateFormats.formatter
                            .print(
                                LocalDate.l(prefs.getCurrentDate())
                                    .j(amount)
                            )
                        prefs.setMockDate(calculatedDate)
                        debugViewHolder.refresh()
                    }
                }
            }
            1 -> NavigationActions.open(
                2131361885,
                ArticleNavigator
                    .controllerFor((target as InterestSettingListFragment))
                    .currentEntry()
            )
            2 -> {
                val viewModel = (target as SurveyFragment).viewModel
                // Surveys that are not multiple-choice submit the current answer before moving on.
                // Multiple-choice surveys only advance the index and call showQuestion(), so no
                // answer is submitted for them here.
                if (viewModel.surveyType != SurveyType.MULTIPLE_CHOICES.ordinal) {
                    if (viewModel.currentAnswer == null) {
                        // Start an answer for the question currently shown
                        val questionId = viewModel.startResponse
                            ?.questions
                            ?.get(viewModel.questionIndex)
                            ?.id
                        // questionId stays null if startResponse or its questions list is null.
                        viewModel.currentAnswer = SurveyAnswer(questionId, null)
                    }
                    val answer = viewModel.currentAnswer?.answer
                    val map = LinkedHashMap<String, String?>()
                    map[viewModel.currentAnswer?.questionId ?: ""] = answer
                    viewModel.submitAnswers(map)
                    // Unlike the multiple-choice branch, no showQuestion() call follows the
                    // increment here.
                    viewModel.questionIndex++
                } else {
                    viewModel.questionIndex++
                    viewModel.showQuestion()
                }
            }
            else -> {
                (target as FullScreenVideoDialogFragment).u0(false, false)
            }
        }
    }

}
