/*
 * Forwards every text change from the input to the holder model's onTextChange callback as a
 * String.
 */
package com.instacart.shopper.remove.batch

import com.instacart.design.inputs.internal.SimpleTextWatcher

class DsInputTextWatcher(
    private val holderModel: DsInputHM,
) : SimpleTextWatcher() {
    override fun onTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        holderModel.onTextChange(text.toString())
    }
}
