// Stand-in for the identity-verification SDK's TextWatcherAdapter: a TextWatcher that does nothing
// unless overridden.
package com.garsavex.sdk.internal

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
