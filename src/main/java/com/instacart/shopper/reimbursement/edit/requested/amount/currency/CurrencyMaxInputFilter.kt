package com.instacart.shopper.reimbursement.edit.requested.amount.currency

import android.text.InputFilter
import android.text.Spanned

/**
 * Caps the digits of the current text outside the replaced range plus the typed text at 999999. Returning null accepts the
 * edit unchanged, and returning "" drops it.
 */
class CurrencyMaxInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return try {
            var previousInput = dest.removeRange(dstart, dend).toString()
            previousInput = previousInput.replace("[^0-9]".toRegex(), "")
            if (previousInput == "" || previousInput == "-") {
                previousInput = ""
            }
            // Example: existing digits 99999 plus typed "9" gives 999999, which is accepted.
            // Typing one more 9 is rejected. Input that does not parse counts as 0 and is
            // accepted.
            val input = "$previousInput$source"
            val value = try {
                input.toLong()
            } catch (nfe: NumberFormatException) {
                0L
            }
            // Maximum hardcoded here
            if (value in 0..999999) {
                return null
            }
            ""
        } catch (nfe: NumberFormatException) {
            ""
        }
    }
}
