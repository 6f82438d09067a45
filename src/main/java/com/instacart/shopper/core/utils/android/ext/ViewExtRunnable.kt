package com.instacart.shopper.core.utils.android.ext

import android.view.View
import android.view.ViewGroup

/**
 * A classId of 0 removes the view in second from the ViewGroup in first. Other ids belong to the
 * camera library's own capture-session code, which runs inside that library.
 */
class ViewExtRunnable(
        private val classId: Int,
        private val first: Any,
        private val second: Any
): Runnable {

    override fun run() {
        when(classId) {
            0 -> {
                val parent = first as ViewGroup
                val view = second as View

                parent.removeView(view)
            }

        }
    }
}
