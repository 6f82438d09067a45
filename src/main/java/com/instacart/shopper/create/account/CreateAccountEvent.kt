/*
 * Defines the closed set of events that the create-account MVI flow can receive, all subtypes of
 * MviEvent, so a `when` over them can be exhaustive. Form edits arrive as partial InputChanged
 * values. Country selection and submission each carry a full copy of the form plus a Country.
 */
package com.instacart.shopper.create.account

import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.mvi.MviEvent

sealed class CreateAccountEvent : MviEvent() {

    /**
     * Every field is nullable and defaults to null, so one instance can carry any subset of the
     * form fields.
     */
    internal data class InputChanged(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val zipCode: String? = null,
        val referralCode: String? = null
    ) : CreateAccountEvent() {

        // Only the referral code is printed; the other fields hold personal data.
        override fun toString(): String = "InputChanged(referralCode=$referralCode)"
    }

    /**
     * A plain class, not a data class or object, so equality is by identity and two instances
     * never compare equal.
     */
    internal class CountryClicked : CreateAccountEvent()

    /**
     * Unlike InputChanged, every text field here is non-null.
     */
    internal data class CountrySelected(
        val country: Country,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val zipCode: String,
        val referralCode: String
    ) : CreateAccountEvent()

    internal class ScreenLoad : CreateAccountEvent()

    internal data class NavigateToSignupBlockerLinkClicked(val link: String) : CreateAccountEvent()
    internal class NavigateToPrivacyChoicesRoute : CreateAccountEvent()
    internal class LoginClicked : CreateAccountEvent()

    internal data class TermsAndConditionsClicked(val termsUrl : String) : CreateAccountEvent()

    internal data class PrivacyPolicyClicked(val policyUrl : String) : CreateAccountEvent()

    internal data class CreateAccountClicked(
        val selectedCountry: Country,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val zipCode: String,
        val referralCode: String
    ) : CreateAccountEvent() {

        // The selected country is hashed last, after the text fields.
        override fun hashCode(): Int {
            // The generated equals still compares all seven properties, so this hash stays
            // consistent with it.
            var result = firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + zipCode.hashCode()
            result = 31 * result + referralCode.hashCode()
            result = 31 * result + selectedCountry.hashCode()
            return result
        }

        // Only the referral code is printed; the other fields hold personal data.
        override fun toString(): String = "CreateAccountClicked(referralCode=$referralCode)"
    }

    internal data class NavigateToCPRAPrivacyChoicesClicked(val url: String): CreateAccountEvent()
}
