package com.instacart.shopper.core.utils.android

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.rxjava3.subjects.Subject

/**
 * Shows a card number in groups of four digits ("4242 4242 4242 4242") and, when a subject is
 * given, pushes the bare digits into it after each change.
 */
class ISFourDigitCardFormatWatcher(private val cardSubject: Subject<String>?) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }.toString()
        val formatted = digits.chunked(4).joinToString(" ")
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        cardSubject?.onNext(digits)
    }
}
