/*
 * Provides an empty TextWatcher so subclasses override only the callbacks they need;
 * beforeTextChanged is final and cannot be overridden.
 */
package com.instacart.design.inputs.internal

import android.text.Editable
import android.text.TextWatcher

@Deprecated("")
abstract class SimpleTextWatcher : TextWatcher {
    final override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(input: Editable) {
    }
}
