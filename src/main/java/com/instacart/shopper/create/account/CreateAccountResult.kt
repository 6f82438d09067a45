/*
 * Defines every outcome the create-account screen's MVI flow can produce as subclasses of one
 * sealed class, so a `when` over them can be exhaustive. They cover the loaded screen data, form
 * input and validation errors, country selection, navigation targets, and signup blocker links or
 * sheets.
 */
package com.instacart.shopper.create.account

import com.instacart.shopper.data.account.SignupBlocker
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.mvi.MviResult

sealed class CreateAccountResult : MviResult() {

  data class ScreenLoadResult(
    val sessionId: String?,
    val supportedCountries: Map<String, Country>,
    val privacyChoicesData: PrivacyChoicesData
  ) : CreateAccountResult()

  // The phone number is kept out of the string form
  data class AccountCreatedResult(val phone: String) : CreateAccountResult() {
    /**
     * Only `toString` is overridden, so the data class's `equals`, `hashCode` and `copy` still use
     * the real phone value.
     */
    override fun toString() = "AccountCreatedResult(phone=${"masked"})"
  }

  /**
   * Each field defaults to an empty `FormField`, so a result can name just the fields that failed.
   */
  data class AccountCreationErrorResult(
    val firstName: FormField = FormField(),
    val lastName: FormField = FormField(),
    val email: FormField = FormField(),
    val phone: FormField = FormField(),
    val zip: FormField = FormField(),
    val referralCode: FormField = FormField()
  ) : CreateAccountResult()

  data class CountrySelectedResult(
    val country: Country,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val zipCode: String,
    val referralCode: String
  ) : CreateAccountResult()

  /**
   * Plain classes rather than data classes or objects, so two instances are equal only if they are
   * the same object.
   */
  class NavigateToLoginResult : CreateAccountResult()

  class CountryClickedResult : CreateAccountResult()

  data class NavigateToTermsAndConditionsResult(val termsUrl: String) : CreateAccountResult()

  data class NavigateToCPRAPrivacyChoicesResult(val url: String) : CreateAccountResult()

  data class NavigateToPrivacyPolicyResult(val policyUrl: String) : CreateAccountResult()

  class NavigateToPrivacyChoicesRouteResult : CreateAccountResult()

  data class NavigateToSignupBlockerLinkResult(val link: String) : CreateAccountResult()

  data class ShowSignUpBlockerSheetResult(val blocker: SignupBlocker) : CreateAccountResult()

  /**
   * Fields default to null rather than to an empty `FormField`, so a result can carry only the
   * inputs that changed.
   */
  data class InputChangedResult(
    val firstName: FormField? = null,
    val lastName: FormField? = null,
    val email: FormField? = null,
    val phone: FormField? = null,
    val zip: FormField? = null,
    val referralCode: FormField? = null
  ) : CreateAccountResult() {
    // Personal fields are kept out of the string form
    override fun toString() = "InputChanged(referralCode=$referralCode)"
  }
}
