/*
 * Declares the closed set of outcomes a pin-entry sign-in screen can receive. Each outcome carries
 * only the data its case needs: the pin entered so far, a destination route, a string resource or
 * a display error.
 */
package com.instacart.shopper.partner_pick.signin

import androidx.annotation.StringRes
import com.instacart.shopper.navigation.Route

sealed class PartnerPickSignInResult {
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    data class Navigate(val currentPin: String?, val route: Route) : PartnerPickSignInResult()

    data class Finish(val currentPin: String? = null) : PartnerPickSignInResult()

    data class DigitEntered(val currentPin: String) : PartnerPickSignInResult()

    data class BackspacePressed(val currentPin: String) : PartnerPickSignInResult()

    /**
     * Holds a string resource id rather than text, so the receiver resolves the message.
     */
    data class ForgotPin(@StringRes val proceedWithoutPinResId: Int) : PartnerPickSignInResult()

    data class ErrorAnimationComplete(val error: PartnerPickSignInDisplayError?) : PartnerPickSignInResult()

    data class SignInFailure(val error: PartnerPickSignInDisplayError?) : PartnerPickSignInResult()
}
