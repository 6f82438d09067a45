package com.instacart.design.inputs

import android.view.View

private class SelectorContainerFocusListener(
    private val selector: Selector
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, containerFocused: Boolean) {
        selector.containerFocused = containerFocused
        selector.checkFocus()
    }
}
