package com.instacart.design.view

import android.widget.FrameLayout

// Caps the layout height of the view at maxHeight once it has been measured taller.
class ClampHeightRunnable(private val view: FrameLayout, private val maxHeight: Int) : Runnable {
    override fun run() {
        val lp = view.layoutParams
        // Reads the measured height, so this only has effect once the view has been laid out.
        val currentHeight = view.height
        if (currentHeight > maxHeight && lp != null) {
            lp.height = maxHeight
        }
        // Reassigning the params requests a layout so the new height applies.
        view.layoutParams = lp
    }
}
