/*
 * Models the sign-in outcomes a consumer acts on: navigating, finishing with a pin, failure, digit
 * entry or deletion at an index, and error sheets of each kind.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.navigation.Route

sealed class PartnerPickSignInEffect {

    data class Navigate(
        val route: Route,
        val pin: String? = null,
    ) : PartnerPickSignInEffect() {
        /**
         * Stays consistent with the generated equals over route and pin; with a null pin the
         * result is just route.hashCode().
         */
        override fun hashCode(): Int {
            return (pin?.hashCode() ?: 0) * 31 + route.hashCode()
        }

        override fun toString(): String {
            return "Navigate(pin=$pin, route=$route)"
        }
    }

    data class Finish(
        val pin: String?,
    ) : PartnerPickSignInEffect()

    data class SignInFailure(
        val error: PartnerPickSignInDisplayError?,
    ) : PartnerPickSignInEffect()

    data class DigitDeleted(
        val index: Int,
    ) : PartnerPickSignInEffect()

    data class DigitEntered(
        val index: Int,
    ) : PartnerPickSignInEffect()

    data class ShowConfirmErrorSheet(
        val error: PartnerPickSignInDisplayError.Confirm,
    ) : PartnerPickSignInEffect()

    /**
     * There is no secondary button on these sheets.
     */
    data class ShowInfoErrorSheet(
        val error: PartnerPickSignInDisplayError.Info,
    ) : PartnerPickSignInEffect()

    /**
     * Compares only the runtime class; because this override is not final, each data subclass here
     * generates its own property-based equals instead.
     */
    override fun equals(other: Any?): Boolean {
        return other?.javaClass == this.javaClass
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
