package com.instacart.shopper.core.utils.android

import android.text.Editable
import android.text.TextWatcher

/**
 * Shows a card expiry as "MM/YY": up to four digits, with the slash after the month once a third
 * digit is typed.
 */
class ISExpirationDateFormatWatcher : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }.take(4).toString()
        val formatted = if (digits.length > 2) "${digits.take(2)}/${digits.drop(2)}" else digits
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
