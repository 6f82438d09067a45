/*
 * Events from the new-phone verification step: a send-code tap, or an edited phone input.
 */
package com.instacart.shopper.login.phone_change

sealed class NewPhoneVerificationEvent : PhoneChangeFlowEvent() {
    class SendCodeClicked : NewPhoneVerificationEvent()

    data class PhoneInputChanged(
        val changed: InputChanged
    ) : NewPhoneVerificationEvent()
}
