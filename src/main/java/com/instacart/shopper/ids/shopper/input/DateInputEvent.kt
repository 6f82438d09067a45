/*
 * User actions on the date input screen: a text change carrying the whole field value, and a
 * submit.
 */
package com.instacart.shopper.ids.shopper.input

import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.shopper.mvi.MviEvent

sealed class DateInputEvent : MviEvent() {
    data class InputChange(val date: TextFieldValue) : DateInputEvent()
    class OnSubmit() : DateInputEvent()
}
