/*
 * Tests for the survey outro sheet, which is hosted directly by AppDriver after a survey has been
 * stored with putSurvey. The LogLines rule collects analytics log lines. Each test compares the
 * exact lines against strings built by surveyLog from a SurveyData, whose toString supplies the
 * logged fields. Leaving the sheet is expected to return navigation to the stories screen.
 */
package com.bravevan.myapplication.ui.survey

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.LogLines
import com.bravevan.myapplication.R
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import model.SurveyData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

/** The survey's outro sheet, hosted as the survey's last screen would open it. */
@RunWith(AndroidJUnit4::class)
class SurveyOutroFragmentTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @get:Rule
    val log = LogLines("Analytics: survey")
    private val logged get() = log.lines

    private fun openOutro() {
        app.waitForText("Yankees take home opener")
        // The survey is stored before the fragment is hosted, so the outro has a survey to show
        // and log.
        app.putSurvey()
        app.host(SurveyOutroFragment::class.java)
        app.waitForText("Thanks for your answers!")
    }

    /**
     * The expected line embeds SurveyData's string form, so a change to its fields or their order
     * changes every expected line.
     */
    private fun surveyLog(data: SurveyData) = "Analytics: survey survey_outro reader-survey: $data"

    @Test
    fun theOutroShowsItsSurveyAndReportsTheImpression() {
        var impressions = 0
        // Registered before the outro opens, so the one impression it reports on showing is
        // counted.
        app.activity.setInAppMessageCallback(object : FirebaseInAppMessagingDisplayCallbacks {
            override fun impressionDetected() { impressions++ }
        })
        openOutro()
        assert("They help us make the app better for every reader." in app.screenText())
        assertEquals(1, impressions)
        assertEquals(listOf(surveyLog(SurveyData(requestKey = "survey_outro", questionTitle = "How do you read the news?",
            callingWrittenSurveyCompKey = "reader-survey"))), logged)
    }

    @Test
    fun theButtonAndTheCloseImageLogTheirClickAndCloseTheSheet() {
        // Each pair is a control's label and the submit flag expected in the log: the survey URL
        // button logs true, the close image logs false.
        for ((control, submit) in listOf("https://www.news-site.example/survey" to true, "Close" to false)) {
            openOutro()
            // Clears the impression line logged on opening, so only the click's line is compared.
            logged.clear()
            app.tap(control)
            assertEquals(listOf(surveyLog(SurveyData("https://www.news-site.example/survey", submit, "survey_outro",
                "How do you read the news?", "reader-survey"))), logged)
            assert(app.screenText().none { it.startsWith("Thanks for") })
            // Each loop run ends back on the stories screen, so the next openOutro starts from the
            // same place.
            assertEquals(R.id.storiesFragment, app.activity.navigationController.currentDestinationId())
        }
    }
}
