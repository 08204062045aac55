/*
 * Moves a list back and forth on a timer by re-posting one Runnable on a main-thread Handler. Each
 * tick steps an index toward the end or the start and passes it to the subclass's scrollToPos.
 * startScrolling creates the handler and runnable only once. stopScrolling and resumeScrolling do
 * nothing until it has run.
 */
package com.welritor.utils

import android.os.Handler
import android.os.Looper

abstract class RvAutoScroller(scrollSpeed: Int) {
    //Speed Scrolling value
    private var speedScroll = 3000

    // scroll to pos
    abstract fun scrollToPos(c: Int)

    //handler declare for recyclerview to auto scroll
    private var handler: Handler? = null
    internal lateinit var runnable: Runnable

    init {
        speedScroll = scrollSpeed//set speed
    }

    //for Start scrolling
     fun startScrolling(itemCount: Int) {

        // Already started when the handler exists
        if (handler != null) return
        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            var count = 0
            var flag = true
            override fun run() {
                // With fewer than two items the runnable returns without re-posting itself, so the
                // loop ends.
                if (itemCount > 1 && count < itemCount) {
                    // The direction flips at each end: with itemCount 3 the positions go 1, 2, 1,
                    // 0, 1, 2 and so on.
                    if (count == itemCount - 1) {
                        flag = false
                    } else if (count == 0) {
                        flag = true
                    }
                    if (flag) count++ else count--
                    scrollToPos(count)
                    handler!!.postDelayed(this, speedScroll.toLong())
                }
            }
        }
        handler!!.postDelayed(runnable, speedScroll.toLong())
    }

    fun stopScrolling() {
        if (handler != null && ::runnable.isInitialized) {
            handler!!.removeCallbacks(runnable)
        }
    }

    fun resumeScrolling(){
        if (handler != null && ::runnable.isInitialized) {
        // Removing the pending post first stops two copies of the loop from running at once.
        handler!!.removeCallbacks(runnable)
        handler!!.postDelayed(runnable, speedScroll.toLong())
            }
    }
}
