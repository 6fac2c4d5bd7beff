package com.bravevan.myapplication.ui.navigation

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bravevan.myapplication.NewsServiceRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** BaseActivity's start work, which runs before the first screen shows. */
@RunWith(AndroidJUnit4::class)
class StartWorkTest {
    @get:Rule
    val service = NewsServiceRule(forcedUpdate)

    @Test
    fun aForcedUpdateWarnsAndUpgradeOpensTheStorePage() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        val warning = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().firstOrNull { it.isShowing } }
        warning.getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals("market://details?id=com.bravevan.myapplication", shadowOf(activity).nextStartedActivity.dataString)
    }

    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    companion object {
        /** The service's data with a forced update to 4.1.10, newer than the app's 4.1.6.1 only when compared by number. */
        val forcedUpdate = File("target/forced-update.json").apply {
            parentFile!!.mkdirs()
            writeText(File("stubs/newsservice/news-content.json").readText().replace("\"force_version\": \"4.0.0\"", "\"force_version\": \"4.1.10\""))
        }
    }
}
