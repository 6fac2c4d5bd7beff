/*
 * Lays out adapter items in rows of three: each row holds a quarter-width, a half-width and a
 * quarter-width item. Each row starts below the tallest item of every earlier row.
 * onLayoutChildren scraps the attached views and then has fillBottom place every position from 0
 * to itemCount - 1 in one pass, with the left field carrying the x offset from one item to the
 * next.
 */
package com.bravevan.core

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FlexLayoutManager1(context: Context) : LinearLayoutManager(context) {

    /**
     * X offset where the next item starts within its row; reset to 0 when fillBottom begins and
     * whenever a new row starts.
     */
    private var left = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first lets getViewForPosition reuse the previous pass's views instead of
        // adding duplicate children.
        detachAndScrapAttachedViews(recycler)
        fillBottom(recycler, state)
    }

    private fun fillBottom(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val itemCount = state.itemCount
        // An empty adapter adds nothing; without this check the do-while would still request
        // position 0.
        if (itemCount > 0) {
            var position = 0
            left = 0
            do {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                // With width 1000, a row's widths are 250, 500 and 250, so the three items start
                // at left 0, 250 and 750.
                val itemWidth = if (position % 3 == 1) width / 2 else width / 4
                val itemHeight = view.measuredHeight
                // Sums the tallest measured height of each complete row above; for position 7 it
                // adds the maxima of rows 0..2 and 3..5, and positions 0..2 get 0.
                fun getTop(): Int {
                    val positionAbove = position - 3
                    if (positionAbove >= 0) {
                        var height = 0
                        for (childPosition in 2 until position step 3) {
                            height += (childPosition - 2..childPosition).maxOf { rowPosition ->
                                val child = recycler.getViewForPosition(rowPosition)
                                measureChildWithMargins(child, 0, 0)
                                child.measuredHeight
                            }
                        }
                        return height
                    }
                    return 0
                }
                val top = getTop()
                layoutDecoratedWithMargins(
                    view,
                    left,
                    top,
                    left + itemWidth,
                    top + itemHeight
                )
                // The increment comes first so that position % 3 == 0 marks the first item of the
                // next row, which resets left.
                position++
                left = if (position % 3 == 0) 0 else left + itemWidth
            } while (position < itemCount)
        }
    }
}
