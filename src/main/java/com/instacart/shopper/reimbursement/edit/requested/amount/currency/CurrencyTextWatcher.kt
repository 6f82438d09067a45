package com.instacart.shopper.reimbursement.edit.requested.amount.currency

import android.text.Editable
import android.text.TextWatcher
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.currency.CurrencyTextFormatter

/**
 * Reformats every edit as currency and stores the typed digits as the raw value.
 */
class CurrencyTextWatcher constructor(private val editText: CurrencyEditText) : TextWatcher {
    /**
     * setText below calls this watcher again before returning. The flag makes that nested call
     * only clear itself instead of formatting again.
     */
    private var ignoreIteration = false
    private var lastGoodInput = ""
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        // See if the new text should be ignored.
        if (!ignoreIteration) {
            ignoreIteration = true

            // Grab the user input
            val anyInput = editable.toString()
            val length = anyInput.length

            // Empty input resets the value
            if (length == 0) {
                lastGoodInput = ""
                editText.setRawValue(0)
                editText.setText("")
                return
            }

            // Strip all non digits
            val stripped = anyInput.replace("[^0-9]".toRegex(), "")

            // See if there are any digits
            if (stripped != "" && stripped != "-") {
                // If there are no digits (e.g. "$" alone), the raw value is left unchanged.
                editText.setRawValue(stripped.toLong())
            }

            // Format the text
            val formatted = try {
                // If the formatter throws IllegalArgumentException, the previous formatted text is
                // shown again.
                CurrencyTextFormatter.formatText(stripped, editText.locale, editText.decimalDigits)
            } catch (iae: IllegalArgumentException) {
                // Fall back to the last good input
                lastGoodInput
            }

            // Update the text
            editText.setText(formatted)

            // Remember the formatted text (so we can restore it if needed)
            lastGoodInput = formatted

            // Find the position of the last digit in the updated text
            val updated = editText.text.toString()
            val updatedLength = updated.length
            var digits = 0

            var i = 0
            while (i < updatedLength) {
                if (updated[i].isDigit()) {
                    // Holds the index of the last digit. Example: "$1.23" gives 4, so the cursor
                    // goes to 5.
                    digits = i
                }
                i++
            }

            // Place the cursor after the last digit
            val newPosition = digits + 1
            // Skips moving the cursor when the text is empty, because the position would be 1 past
            // its end.
            if (updated.length >= newPosition) {
                editText.setSelection(newPosition)
            }
        } else {
            // Ignore this change, but clear the ignore value so the next iteration is handled
            ignoreIteration = false
        }
    }
}
