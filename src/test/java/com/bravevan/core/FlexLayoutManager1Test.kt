/*
 * Lays out five items of different heights with FlexLayoutManager1 in a 400 by 800 RecyclerView
 * and checks each child's left and top. Each item's view type is its position, so every item gets
 * its own holder with its own height.
 */
package com.bravevan.core

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class FlexLayoutManager1Test {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun aSecondPassStartsAtTheLeftAndEachRowSitsBelowTheTallestItemsAbove() {
        val heights = listOf(10, 30, 20, 40, 10) // two rows, the second not full
        val list = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        list.layoutManager = FlexLayoutManager1(list.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = heights.size
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heights[viewType]) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Two measure-and-layout passes, because the second pass must start again at the left
        // rather than continue from where the first ended.
        repeat(2) {
            list.requestLayout()
            list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 800)
        }
        val placed = (0 until list.childCount).map { list.getChildAt(it) }.map { it.left to it.top }
        // Three items fill the first row, at 0, 100 and 300. The second row's top is 30, the
        // tallest of the first row's heights 10, 30 and 20.
        assertEquals(listOf(0 to 0, 100 to 0, 300 to 0, 0 to 30, 100 to 30), placed)
    }
}
