package viewmodel

import androidx.lifecycle.ViewModel
import model.SurveyInfo

/** The survey on show, shared by its screens in the activity: each leaves [surveyInfo] for the next. */
class SurveyViewModel : ViewModel() {
    /**
     * Stays null until a screen sets it, so readers must handle null.
     */
    var surveyInfo: SurveyInfo? = null
}
