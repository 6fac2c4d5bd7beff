/*
 * Checks NavAdapter with a home row, a separator, an expandable category with two sub-categories,
 * and one more row, laid out in a 400 by 1000 list. tap clicks a view, advances the main looper by
 * 600 ms and lays the list out again. row and subList find views by adapter position, where
 * position 2 is the expandable row with its nested list.
 */
package com.bravevan.core.nav

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravevan.data.restructure.ui.nav.NavExpandable
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.nav.NavSecondary
import com.bravevan.data.restructure.ui.nav.NavSeparator
import com.bravevan.myapplication.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NavAdapterTest {
    private val home = NavPrimary("topStories", "Home", -1)
    private val yankees = NavSecondary("yankees", "Yankees")
    private val mlb = NavSecondary("mlb", "MLB")
    private val sports = NavExpandable("sports", "Sports", -1, listOf(yankees, mlb))
    private val opinion = NavPrimary("opinion", "Opinion", -1)
    private val adapter = NavAdapter(mutableListOf(home, NavSeparator(), sports, opinion))
    private val list = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@NavAdapterTest.adapter
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun anExpandableRowShowsAndHidesItsSubCategoriesAndARebindKeepsIt() {
        layOut()
        // Collapsed, the nested list has height 0.
        assertEquals(0, subList().layoutParams.height)

        tap(row(2))
        assertTrue(sports.expanded)
        // Expanded, the height is 50 per sub-category, here 2 × 50 = 100. Rebinding the row must
        // keep that height.
        assertEquals(2 * 50, subList().layoutParams.height)
        adapter.notifyItemChanged(2)
        layOut()
        assertEquals(2 * 50, subList().layoutParams.height)

        tap(row(2))
        assertFalse(sports.expanded)
        assertEquals(0, subList().layoutParams.height)
    }

    @Test
    fun aConsumedTapMovesTheSelectionAcrossTheWholeListAndAnIgnoredOneLeavesIt() {
        val tapped = mutableListOf<NavItem>()
        var consume = true
        // The listener's return value decides whether the tap is consumed, and consume is read
        // anew at each tap.
        adapter.setOnItemClickListener { tapped += it; consume }
        // The test starts with two selections, one top-level and one nested, so a single tap must
        // clear both.
        home.selected = true
        mlb.selected = true
        layOut()

        tap(row(3))
        assertTrue(opinion.selected)
        assertFalse(home.selected || mlb.selected)

        tap(row(2))
        // A tap in the nested list selects the sub-category and clears the top-level selection, so
        // one selection spans both lists.
        tap(subList().findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(yankees.selected)
        assertFalse(opinion.selected || mlb.selected)

        consume = false
        // With the tap not consumed, home stays unselected and the previous selection stays. The
        // listener is still called, as tapped shows.
        tap(row(0))
        assertFalse(home.selected)
        assertTrue(yankees.selected)
        assertEquals(listOf(opinion, yankees, home), tapped.toList())
    }

    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun subList(): RecyclerView = row(2).findViewById(R.id.recycler_view)!!

    private fun tap(view: View) {
        view.performClick()
        // Advancing 600 ms instead of a plain idle lets delayed main-thread work run before the
        // next layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        layOut()
    }

    private fun layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1000)
    }
}
