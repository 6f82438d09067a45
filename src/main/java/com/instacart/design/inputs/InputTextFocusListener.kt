package com.instacart.design.inputs

import android.view.View

private class InputTextFocusListener(
    private val input: Input
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, textFocused: Boolean) {
        input.textFocused = textFocused
        input.checkFocus()
    }
}
