/*
 * Adds centre snapping, optional scaling and a selection callback to a RecyclerView.
 * LinearSnapHelper does the snapping. When scaling is on, onScrolled rescales the attached
 * children on every scroll step. Once scrolling goes idle, onScrollStateChanged reports the child
 * whose centre is nearest the view's centre.
 */
package com.welritor.support

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Horizontal carousel that snaps the nearest item to the centre. When scrolling stops, the
 * centred item is reported to the OnViewSelectedListener; with view scaling on, items shrink the
 * further they are from the centre.
 */
class SnappingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface OnViewSelectedListener {
        fun onSelected(view: View?, position: Int)
    }

    private var listener: OnViewSelectedListener? = null
    private var scaleViews = false

    init {
        // A layout manager given through XML attributes is kept; only a missing one is replaced by
        // a horizontal list.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        LinearSnapHelper().attachToRecyclerView(this)
    }

    fun enableViewScaling(enabled: Boolean) {
        scaleViews = enabled
    }

    fun setOnViewSelectedListener(listener: OnViewSelectedListener?) {
        this.listener = listener
    }

    private fun distanceFromCenter(child: View): Float {
        return abs(child.left + child.width / 2f - width / 2f)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Width is 0 before the first layout; returning then avoids dividing by it.
        if (!scaleViews || width == 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Scale falls linearly from 1 at the centre to 0.8 at a full view width away, then
            // stays there. On a 1000 px view, a child 250 px off centre is drawn at 0.95.
            val scale = 1f - 0.2f * min(1f, distanceFromCenter(child) / width)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val view = (0 until childCount).map { getChildAt(it) }.minByOrNull { distanceFromCenter(it) } ?: return
        val position = getChildAdapterPosition(view)
        // A child that has no adapter position is not reported.
        if (position != NO_POSITION) listener?.onSelected(view, position)
    }
}
