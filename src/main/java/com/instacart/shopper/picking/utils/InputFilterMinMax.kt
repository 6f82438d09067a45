package com.instacart.shopper.picking.utils

import android.text.InputFilter
import android.text.Spanned
import com.instacart.shopper.ext.StringExt

/**
 * Arguments are max first, then min. A null bound is unchecked.
 */
class InputFilterMinMax(private val max: Double?, private val min: Double?) : InputFilter {
    override fun filter(
        src: CharSequence,
        start: Int,
        end: Int,
        dst: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Tests the text as it would read after the edit. Returning null keeps the
        // edit, and "" drops it.
        val result = dst.subSequence(0, dstart).toString() +
            src.subSequence(start, end) + dst.subSequence(dend, dst.length)
        val input = StringExt.parseDoubleSafely(result)
        if ((max == null || input <= max) && (min == null || input >= min)) {
            return null
        }
        return ""
    }
}

/**
 * Quantity entry accepts 1 to 200 inclusive.
 */
internal val quantityInputFilters = listOf(InputFilterMinMax(200.0, 1.0))
