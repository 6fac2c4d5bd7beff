/*
 * Seeds two campaigns on the device through AppDriver and hosts the campaign debug list. It checks
 * that tapping one passes a list holding just that campaign to the activity-scoped
 * CampaignDetailViewModel.
 */
package com.bravevan.myapplication.ui.debug

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.ui.debug.campaignList.CampaignListFragment
import details.CampaignDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

/** The campaign debug list, hosted as its debug menu would open it. */
@RunWith(AndroidJUnit4::class)
class CampaignListFragmentTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun theDevicesCampaignsShowAndATapHandsOneToTheDetails() {
        app.waitForText("Yankees take home opener")
        // The campaigns are put in place before hosting, so the list finds both when it opens.
        app.putDeviceCampaigns("spring-trial", "welcome-back")
        app.host(CampaignListFragment::class.java)
        app.waitForText("spring-trial")
        app.tap("welcome-back")
        // ViewModelProvider on the activity returns the instance the fragment wrote to only when
        // that instance is scoped to the activity. Otherwise a new one is made here, and its
        // campaigns would not match.
        assertEquals(listOf("welcome-back"), ViewModelProvider(app.activity)[CampaignDetailViewModel::class.java].campaigns)
    }
}
