/*
 * ViewPager subclass that neither intercepts nor handles touches, so its pages can only change
 * through code such as setCurrentItem.
 */
package com.instacart.shopper.picking.item.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Pager that ignores all touch input, so pages only change programmatically.
@Suppress("DEPRECATION")
@Deprecated("We should look for alternatives")
class ISSwipeDisabledViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {
    /**
     * Returning false lets touches reach the views inside each page, so their own controls still
     * work.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Leaving the event unconsumed means the pager never starts a drag.
        return false
    }
}
