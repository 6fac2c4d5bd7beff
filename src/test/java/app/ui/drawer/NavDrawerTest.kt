/*
 * Checks that picking a sub-category from the drawer's expanded category opens the feeds screen
 * for that sub-category alone. Its story must show, and the title state must hold its name. The
 * sibling sub-category's row and story must be gone from the screen, which also shows that the
 * drawer closed.
 */
package app.ui.drawer

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavDrawerTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun theDrawerOpensASubCategorysFeedAndCloses() {
        app.waitForText("Sports")
        app.openDrawer()
        app.tap("Sports")
        app.waitForText("MLB")
        app.tap("MLB")
        app.waitForText("What the new pitch-clock tweaks mean for fans")
        assertEquals(R.id.feedsFragment, app.activity.navigationController.currentDestinationId())
        assertEquals("MLB", app.activity.viewModel.titleState.value)
        assertFalse(app.screenText().any { it == "Yankees" || it.contains("Opening Day in the Bronx") })
    }
}
