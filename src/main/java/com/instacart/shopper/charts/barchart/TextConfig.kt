/*
 * Holds a text color, a text size that defaults to ten, and a typeface.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.Typeface
import androidx.annotation.ColorInt

data class TextConfig(@ColorInt val textColor: Int, val textSize: Int = 10, val typeface: Typeface)
