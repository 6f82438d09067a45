/*
 * Holds one editor action from an Input: its action id and its optional key event.
 */
package com.instacart.design.bindings

import android.view.KeyEvent

import com.instacart.design.inputs.Input

data class InputEditorActionEvent(
    val view: Input,
    val actionId: Int,
    val keyEvent: KeyEvent?
)
