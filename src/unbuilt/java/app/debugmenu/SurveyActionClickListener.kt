/*
 * Click listener with two behaviours chosen by type. Type 0 calls a ResetDebugViewHolder's
 * resetComplete with 0L. Any other type dismisses through x0() on a SurveyIntroFragment and then
 * logs the survey as closed, which needs a non-null surveyData.id.
 */
package app.debugmenu

import android.view.View
import com.bravevan.myapplication.ui.survey.SurveyIntroFragment

class SurveyActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as ResetDebugViewHolder).resetComplete
                .invoke(0L)

            else -> {
                val fragment = target as SurveyIntroFragment
                fragment.x0().dismiss()
                fragment.analytics.logSurveyClosed(
                    fragment.surveyData.id!!, fragment.source,
                    fragment.surveyData
                )
            }
        }
    }
}
