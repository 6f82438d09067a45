/*
 * Colour and percent, out of 100, that PercentProgressBarView.setConfig applies.
 */
package com.telvaren.coreui.views

import androidx.annotation.ColorInt

data class PercentProgressBar(@ColorInt val color: Int, val percent: Int)
