package com.instacart.shopper.dashboard.view

import android.view.View
import android.view.ViewGroup

/**
 * Grows the touch areas of [views] (direct children of this group) once the group is laid out.
 */
fun ViewGroup.touchDelegateForViews(vararg views: View) {
    post(ExpandTouchAreasRunnable(arrayOf(*views), ISTouchDelegateComposite(this), this))
}
