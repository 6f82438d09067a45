/*
 * Strips every character that is not a letter or digit from text being entered into a field.
 */
package com.instacart.shopper.receipt.scan

import android.text.InputFilter
import android.text.Spanned

internal class AlphaNumericFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Only the inserted range start until end is checked; for example, typing "A-1" becomes
        // "A1", while "AB12" returns null and is kept as typed.
        val charsToKeep = source.subSequence(start until end)
        val keepOriginal = StringBuilder()
        for (c in charsToKeep) {
            if (Character.isLetterOrDigit(c)) {
                keepOriginal.append(c)
            }
        }
        // null accepts the input unchanged
        return if (keepOriginal.length == end - start) null else keepOriginal
    }
}
