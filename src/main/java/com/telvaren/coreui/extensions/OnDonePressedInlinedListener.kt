/*
 * Handles the keyboard Done action on an EditText by hiding the keyboard and clicking a target
 * view if that view is enabled. onDonePressed installs the listener and replaces any editor action
 * listener set earlier.
 */
package com.telvaren.coreui.extensions

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.instacart.shopper.core.utils.android.ext.hideKeyboard

class OnDonePressedInlinedListener(
    private val editText: EditText,
    private val clickView: View
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                editText.hideKeyboard()
                if (clickView.isEnabled()) {
                    clickView.performClick()
                }

                // Returning true marks Done as consumed, while other actions return false so their
                // default handling still runs.
                true
            }
            else -> false
        }
    }
}

/**
 * The keyboard's Done action hides the keyboard and clicks [clickView] when it is enabled.
 */
fun EditText.onDonePressed(clickView: View) {
    setOnEditorActionListener(OnDonePressedInlinedListener(this, clickView))
}
