/*
 * Results the phone-change form emits, sealed under PhoneChangeFlowResult.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.shopper.login.phone_change.phone_form.InputFieldSpec

sealed class ChangePhoneFormResult: PhoneChangeFlowResult() {
    data class FormUpdated(
        val fields: ArrayList<InputFieldSpec>
    ) : ChangePhoneFormResult()

    /**
     * A plain class, not data, so instances compare by identity.
     */
    class FormButtonLoading() : ChangePhoneFormResult()
}
