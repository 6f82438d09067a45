/*
 * Results for the new-phone verification step: a loading button, an error message to show, or a
 * phone input update to apply.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.text.TextSpec

sealed class NewPhoneVerificationResult : PhoneChangeFlowResult() {
    /**
     * This is a plain class, not a data class, so each instance equals only itself.
     */
    class ButtonLoading : NewPhoneVerificationResult()

    data class DisplayError(
        val message: TextSpec
    ) : NewPhoneVerificationResult()

    data class UpdatePhoneInput(
        val changed: InputChanged
    ) : NewPhoneVerificationResult()
}
