package com.instacart.design.inputs

import com.instacart.design.inputs.internal.focusAndShowKeyboard

private class InputShowKeyboard(
    private val input: Input
) : () -> Unit {
    override fun invoke() {
        focusAndShowKeyboard(input.editText)
    }
}
