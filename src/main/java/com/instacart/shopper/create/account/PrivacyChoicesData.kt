/*
 * Pairs an optional privacy-choices URL with an eligibility flag, which default to null and false.
 */
package com.instacart.shopper.create.account

data class PrivacyChoicesData(
  val privacyChoicesUrl: String? = null,
  val eligibleForPrivacyChoices: Boolean = false
)
