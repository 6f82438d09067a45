/*
 * Results the flow produces: an error, an effect passed on to the screen, or the next phone-change
 * step to display.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep
import com.instacart.shopper.mvi.MviResult

sealed class PhoneChangeFlowResult : MviResult() {
    class ShowError : PhoneChangeFlowResult()
    data class SendEffect(val effect: PhoneChangeFlowEffect) : PhoneChangeFlowResult()
    data class DisplayNextStep(val step: PhoneNumberChangeStep) : PhoneChangeFlowResult()
}
