package com.welritor.support

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps to the centre only when neither end of the list is fully visible.
 */
class CustomSnapHelper : LinearSnapHelper() {

    /*Snaps only while neither the first nor the last item is completely visible,
      so the ends of the list are not pulled back to the center.*/
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Layout managers that are not linear always use the default snapping.
        if (layoutManager is LinearLayoutManager
                && !needToDoSnap(layoutManager)) {
            return null
        }
        return super.findSnapView(layoutManager)
    }

    fun needToDoSnap(linearLayoutManager: LinearLayoutManager): Boolean {
        // With an empty list itemCount - 1 is -1, which is also the "none" position, so no snap
        // happens.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() != linearLayoutManager.itemCount - 1
    }
}
