/*
 * Shows the closing sheet of a survey and logs what the user does there. In onViewCreated it reads
 * the survey info from the activity-scoped SurveyViewModel, fills in the title, description and
 * button text, and logs an impression event. The button and the image view each log a second
 * event, which differs only in isSubmitClick, and then pop the back stack. surveyId and surveyData
 * are set in onViewCreated and then reused by both click handlers, so when surveyInfo is null
 * those handlers send an empty surveyId.
 */
package com.bravevan.myapplication.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import settings.BaseBottomSheetFragment
import base.DialogShowListener
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.BottomOutroSurveyBinding
import delegates.FragmentViewBindingDelegate
import model.SurveyData
import navigation.inAppMessagingCallbacks
import navigation.navigatorFor
import org.koin.android.ext.android.inject
import viewmodel.SurveyViewModel

class SurveyOutroFragment : BaseBottomSheetFragment() {

    private var binding by FragmentViewBindingDelegate<BottomOutroSurveyBinding>()

    /**
     * Because the view model is scoped to the activity, this sheet shares its instance with other
     * fragments of the same activity, and that is how it reads the survey info set elsewhere.
     */
    private val viewModel by activityViewModels<SurveyViewModel>()

    val analytics: Analytics by inject()

    lateinit var surveyData: SurveyData

    var surveyId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomOutroSurveyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call means the impression is reported only when in-app messaging callbacks are
        // present.
        inAppMessagingCallbacks?.impressionDetected()

        requireDialog().setOnShowListener(DialogShowListener())

        // When surveyInfo is null, the whole block is skipped: the views keep their layout text
        // and no impression is logged.
        viewModel.surveyInfo?.let { info ->
            surveyId = info.surveyId!!
            binding.titleView.text = info.texts?.title.orEmpty()
            binding.descriptionView.text = info.texts?.description.orEmpty()
            // The button's label is the link's URL text, and the submit handler later reads this
            // label back as buttonText.
            binding.button.text = info.texts?.link?.url.orEmpty()
            surveyData =
                SurveyData(
                    requestKey = info.key,
                    questionTitle = info.title,
                    callingWrittenSurveyCompKey = surveyId,
                )
            // The impression event has no buttonText or isSubmitClick, which separates it from the
            // two click events below.
            analytics.logSurvey(info.key!!, surveyId, surveyData)
        }
        // A tap on the button counts as a submit: the event is logged with isSubmitClick true and
        // the sheet closes.
        binding.button.setOnClickListener {
            surveyData =
                SurveyData(
                    buttonText = binding.button.text.toString(),
                    isSubmitClick = true,
                    requestKey = viewModel.surveyInfo?.key,
                    questionTitle = viewModel.surveyInfo?.title,
                    callingWrittenSurveyCompKey = surveyId,
                )
            analytics.logSurvey(viewModel.surveyInfo?.key.orEmpty(), surveyId, surveyData)
            navigatorFor().popBackStack()
        }
        // A tap on the image view closes the sheet. It logs the same event as the button, but with
        // isSubmitClick false.
        binding.imageView.setOnClickListener {
            surveyData =
                SurveyData(
                    buttonText = binding.button.text.toString(),
                    isSubmitClick = false,
                    requestKey = viewModel.surveyInfo?.key,
                    questionTitle = viewModel.surveyInfo?.title,
                    callingWrittenSurveyCompKey = surveyId,
                )
            analytics.logSurvey(viewModel.surveyInfo?.key.orEmpty(), surveyId, surveyData)
            navigatorFor().popBackStack()
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
