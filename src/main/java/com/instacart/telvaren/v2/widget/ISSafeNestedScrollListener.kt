package com.instacart.telvaren.v2.widget

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity

/**
 * Clears the activity's current focus whenever the scroll view scrolls.
 */
class ISSafeNestedScrollListener(
    @JvmField val activity: FragmentActivity
) : NestedScrollView.OnScrollChangeListener {
    /**
     * Runs on every scroll change and does nothing when no view has focus.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.currentFocus?.clearFocus()
    }
}
