package com.instacart.shopper.best.times

import androidx.annotation.DimenRes
import com.instacart.trailmix.TMRow

/**
 * Sets the row's top padding from a dimension resource; the other sides keep their padding.
 */
internal fun TMRow.setPaddingTopRes(@DimenRes paddingTopRes: Int) {
    setPadding(paddingLeft, resources.getDimensionPixelSize(paddingTopRes), paddingRight, paddingBottom)
}
