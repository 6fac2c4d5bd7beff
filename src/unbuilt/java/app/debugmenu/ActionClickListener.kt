/*
 * One listener serves three targets, chosen by the type code. Type 0 calls a
 * ResetDebugViewHolder's resetComplete with 2L, type 1 runs a TextItemHolder's action, and any
 * other value accepts the survey on a SurveyIntroFragment. The target is cast on each click, so a
 * mismatched target and type throws ClassCastException only when the view is clicked.
 */
package app.debugmenu

import android.view.View
import app.ui.holders.TextItemHolder
import com.bravevan.myapplication.ui.survey.SurveyIntroFragment

class ActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> ((target as ResetDebugViewHolder).resetComplete)(2L)
            1 -> {
                ((target as TextItemHolder).action)()
            }
            else -> {
                val fragment = target as SurveyIntroFragment
                fragment.binding.introView.setVisibility(View.GONE)
                fragment.surveyViewModel.surveyAccepted = true
                fragment.navigationViewModel.surveyEvent.j(fragment.surveyData)
                fragment.x0().dismiss()
            }
        }
    }
}
