package com.instacart.shopper.picking.item.quantify

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Limits digits before and after a dot or comma separator, allowing leading dollar signs. Digit
 * limits below 1 produce negative bounds in the pattern. By default, five digits before the
 * separator and three after it, the precision weights are shown with.
 */
data class DecimalDigitsInputFilter(
    private val digitsBeforeZero: Int = 5,
    private val digitsAfterZero: Int = 3
) : InputFilter {

    // The pattern is matched against the text before the edit, so each limit is one below the allowed count.
    private val pattern = Pattern.compile(
        ("\\" + CURRENCY_SYMBOL) + "*[0-9]{0," + (digitsBeforeZero - 1) + "}+(((\\" + DECIMAL_POINT + "|,)[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\" + DECIMAL_POINT + "|,)?"
    )

    override fun filter(
        aSource: CharSequence?,
        aStart: Int,
        aEnd: Int,
        aNewText: Spanned?,
        aNewStart: Int,
        aNewEnd: Int
    ): CharSequence? {

        if (!pattern.matcher(aNewText).matches()) {
            // An empty result discards the inserted text; returning null accepts it unchanged.
            return ""
        }
        return null
    }

    private companion object {
        const val CURRENCY_SYMBOL = '$'
        const val DECIMAL_POINT = '.'
    }
}
