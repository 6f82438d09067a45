package com.instacart.shopper.performance.view

import android.view.ViewTreeObserver.OnPreDrawListener
import android.widget.ImageView

// Runs the wrapped listener on the next pre-draw pass, then unregisters itself
class ISOnPreDrawListenerWrapper(
    val view: ImageView,
    val listener: OnPreDrawListener
): OnPreDrawListener {
    /**
     * The wrapped listener's result is ignored. Returning true lets this draw go ahead, and
     * removal makes it run once.
     */
    override fun onPreDraw(): Boolean {
        listener.onPreDraw()
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
