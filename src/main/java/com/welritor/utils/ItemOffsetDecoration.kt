package com.welritor.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of offset pixels between the cells of a grid with spanCount columns; no gap on the
 * outer edges.
 */
class ItemOffsetDecoration(private val offset: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column is taken from the position, so every item is assumed to span one column.
        val column = position % spanCount
        // For example, with offset 12 and spanCount 3, the insets (left, right) are column 0: 0,
        // 8; column 1: 4, 4; column 2: 8, 0. Every gap is then 12 and every cell loses 8.
        outRect.left = column * offset / spanCount
        outRect.right = offset - (column + 1) * offset / spanCount
        // The first row gets no top gap.
        if (position >= spanCount) outRect.top = offset
    }
}
