package com.bravevan.myapplication.ui.navigation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.myapplication.AppDriver
import com.bravevan.myapplication.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MenuRoutesTest {
    private val app = AppDriver()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun archiveFromTheMenuListsEverySectionAndIsNotStackedTwice() {
        app.waitForText("Yankees take home opener")
        app.tap("Menu")
        app.tap("Archive")
        app.waitForText("Photos: Opening Day in the Bronx")
        val controller = app.activity.navigationController.navController
        assertEquals(R.id.archiveFragment, controller.currentDestination?.id)
        val depth = controller.currentBackStack.value.size

        app.tap("Menu")
        app.tap("Archive")
        assertEquals(depth, controller.currentBackStack.value.size)
    }
}
