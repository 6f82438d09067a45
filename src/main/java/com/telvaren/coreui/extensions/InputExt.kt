/*
 * Sets an error through a fixed validator, or, when there is no error, replaces the text while
 * keeping the cursor.
 */
package com.telvaren.coreui.extensions

import com.instacart.design.inputs.Input

fun Input.setTextOrError(text: String, error: String?) {
    val noError = error == null
    this.setValidator(InputValidator(noError, error))
    this.validate()

    if (noError && !text.contentEquals(this.text)) {
        val selection = this.editText.selectionStart
        val moveEnd = selection == this.text?.length ?: -1
        if (!this.text.contentEquals(text)) {
            this.text = text
        }

        // A cursor at the end of the old text moves to the new end; otherwise it is clamped, so 7
        // becomes 5 for 5-character text.
        if (moveEnd) {
            this.selection = text.length
        } else {
            this.selection = minOf(selection, text.length)
        }
    }
}
