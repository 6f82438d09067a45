package com.instacart.shopper.ids.shopper.sheet.expanding

import android.view.View

/**
 * Told on each frame of the sheet's slide.
 */
fun interface SlideListener {
    fun onSlide(bottomSheet: View, slideOffset: Float)
}
