package model

/** A survey as its screens read it: its ids, its question's title and the outro's texts. */
data class SurveyInfo(val surveyId: String?, val key: String?, val title: String?, val texts: SurveyTexts?)

/**
 * The outro's texts. Any of them may be null.
 */
data class SurveyTexts(val title: String?, val description: String?, val link: SurveyLink?)

data class SurveyLink(val url: String?)
