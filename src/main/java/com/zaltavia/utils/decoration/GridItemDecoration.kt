/*
 * Gives each cell offsets from its column and its row.
 */
package com.zaltavia.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps of spacing pixels between the cells of a grid with spanCount columns.
 */
class GridItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Grid and staggered layouts report the real column; position % spanCount is the fallback.
        val column = when (val params = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            is GridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        }
        // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Each cell gives up 20 pixels, so all cells stay the same
        // width.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // The first spanCount positions get no top gap, since they form the first row when each
        // item takes one span.
        outRect.top = if (position >= spanCount) spacing else 0
    }
}
