package model

/**
 * What a survey event logs: the survey's key and question, the id of the survey that wrote it, and
 * for a click its button's text and whether it submits (null for the impression).
 */
data class SurveyData(
    val buttonText: String? = null,
    val isSubmitClick: Boolean? = null,
    val requestKey: String? = null,
    val questionTitle: String? = null,
    val callingWrittenSurveyCompKey: String,
)
