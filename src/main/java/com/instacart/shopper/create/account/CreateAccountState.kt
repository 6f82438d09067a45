/*
 * Holds the create-account screen as one immutable value. Every property has a default, so
 * `CreateAccountState()` is an empty, non-loading form with no sheet shown, and changes are made
 * with `copy`.
 */
package com.instacart.shopper.create.account

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField

data class CreateAccountState(
  val isLoading: Boolean = false,
  val error: Throwable? = null,
  val sessionId: String? = null,

  val supportedCountries: Map<String, Country> = mapOf(),
  val selectedCountry: Country = Country(),
  val privacyChoicesData: PrivacyChoicesData = PrivacyChoicesData(),

  val firstName: FormField = FormField(),
  val lastName: FormField = FormField(),
  val email: FormField = FormField(),
  val phone: FormField = FormField(),
  val zip: FormField = FormField(),
  val referralCode: FormField = FormField(),

  val sheetSpec: SheetDelegate? = null
)
