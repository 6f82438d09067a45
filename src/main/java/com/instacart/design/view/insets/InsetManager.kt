/*
 * Forces the root layout to fit system windows and installs an insets listener on it. Each
 * dispatch is compared with the last stored insets on the system bars mask and on IME insets. Only
 * when one of them differs are the new insets stored and passed to every registered listener. The
 * insets are returned as consumed either way. Outside code adds and removes listeners through the
 * public list.
 */
package com.instacart.design.view.insets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetManager(layout: RootFrameLayout) {

    interface OnInsetChangedListener {
        fun onInsetChanged(insets: WindowInsetsCompat)
    }

    val listeners = arrayListOf<OnInsetChangedListener>()

    var lastInsets: WindowInsetsCompat? = null

    init {
        if (!layout.fitsSystemWindows) {
            layout.fitsSystemWindows = true
        }
        ViewCompat.setOnApplyWindowInsetsListener(layout) { view, insets ->
            val lastInsets = lastInsets?.let {
                // system bars type mask
                val typeMask = 519
                val lastBars = it.getInsets(typeMask)
                val newBars = insets.getInsets(typeMask)

                val lastIme = it.getInsets(WindowInsetsCompat.Type.ime())
                val newIme = insets.getInsets(WindowInsetsCompat.Type.ime())
                lastBars == newBars && lastIme == newIme
            } ?: false
            // This local Boolean shadows the property and is true only when nothing changed; with
            // no stored insets yet it is false, so the first dispatch always reaches listeners.
            if (lastInsets) {
                WindowInsetsCompat.CONSUMED
            } else {
                this.lastInsets = insets
                listeners.forEach { it.onInsetChanged(insets) }
                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
