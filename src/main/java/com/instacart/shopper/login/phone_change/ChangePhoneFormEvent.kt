/*
 * Form events of the phone-change flow, sealed under PhoneChangeFlowEvent so handlers can match
 * every case.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.ui.text.input.TextFieldValue

sealed class ChangePhoneFormEvent: PhoneChangeFlowEvent() {
    data class FormInputChanged(
        val key: String,
        val value: TextFieldValue
    ) : ChangePhoneFormEvent() {
        /**
         * Takes the same arguments in swapped order and forwards them, so both orders build equal
         * events.
         */
        constructor(value: TextFieldValue, key: String) : this(key, value)
    }

    /**
     * Only newPhoneNumber may be null.
     */
    data class FormContinueClicked(
        val firstName: String,
        val lastName: String,
        val oldPhoneNumber: String,
        val newPhoneNumber: String?
    ) : ChangePhoneFormEvent()
}
