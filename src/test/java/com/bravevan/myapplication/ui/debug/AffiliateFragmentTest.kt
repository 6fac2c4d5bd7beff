/*
 * Hosts the affiliate debug list through AppDriver. It checks that a tap stores the pick in shared
 * preferences under AFFILIATE_DEBUG, that the restart dialog relaunches NavActivity with
 * CLEAR_TASK, and that the check mark moves to the picked row. checkedRows reads the rows straight
 * from the view tree and returns the label of each row whose check icon is visible.
 */
package com.bravevan.myapplication.ui.debug

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The affiliate debug list, hosted as its debug menu would open it (a phone's height, so Site6 shows). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AffiliateFragmentTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * A getter, so Koin is read at each use, after the app has started it.
     */
    private val prefs get() = GlobalContext.get().get<Prefs>()

    private fun openList() {
        app.waitForText("Yankees take home opener")
        // Hosted only after the home list shows, so the fragment goes onto the running activity.
        app.host(AffiliateFragment::class.java)
        app.waitForText("Affiliate: Site1.example")
    }

    private fun checkedRows(): List<String> {
        // The list's children are only the rows the RecyclerView has laid out, so an off-screen
        // row is never reported.
        val list = app.findView(app.activity.window.decorView) { it.id == R.id.recyclerView } as ViewGroup
        // The !! fails the test if a row lacks its check icon or its label view.
        return list.children.filter { it.findViewById<View>(R.id.image_view_check)!!.isVisible }
            .map { it.findViewById<TextView>(R.id.text_view_affiliate)!!.text.toString() }.toList()
    }

    @Test
    fun aPickIsStoredAndTheRestartDialogRestartsTheApp() {
        openList()
        app.tap("Affiliate: Site3.example")
        // The stored value is the name without the "Affiliate: " prefix that the row shows.
        assertEquals("Site3.example", prefs.preferences.getString("AFFILIATE_DEBUG", null))
        app.waitForText("We need to restart the app")
        app.tap("OK")
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(NavActivity::class.java.name, restart.component?.className)
        // The mask checks only CLEAR_TASK, so other flags on the intent do not affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun onlyTheStoredAffiliateIsChecked() {
        openList()
        // Before any tap exactly one row, Site6, is checked. After tapping Site3 only Site3 is
        // checked, so the old mark is cleared rather than a second one added.
        assertEquals(listOf("Affiliate: Site6.example"), checkedRows())
        app.tap("Affiliate: Site3.example")
        assertEquals(listOf("Affiliate: Site3.example"), checkedRows())
    }
}
