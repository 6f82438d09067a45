/*
 * Line height is 1.3 times the text size, so 10sp gives 13sp.
 */
package com.instacart.shopper.ids.compose.text

import androidx.compose.ui.unit.TextUnit

fun TextUnit.textSizeToLineHeight(): TextUnit {
    return this * 1.3f
}
