/*
 * Models user actions on the PIN sign-in screen: digit presses, backspace, forgot PIN, the end of
 * an error animation and proceeding without a PIN.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.analytics.AnalyticsEvent

sealed class PartnerPickSignInEvent {
    // Events without data are equal when they are of the same class
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Data subclasses generate their own equals and hashCode, which replace the class-based ones,
     * so two DigitEntered events are equal only when their digits match.
     */
    data class DigitEntered(val digit: Int) : PartnerPickSignInEvent()
    class BackspacePressed : PartnerPickSignInEvent()
    class ForgotPin : PartnerPickSignInEvent()
    data class ErrorAnimationComplete(val error: PartnerPickSignInDisplayError?) : PartnerPickSignInEvent()
    data class ProceedWithoutPinEvent(val secondaryButtonEvent: AnalyticsEvent?) : PartnerPickSignInEvent()
}
