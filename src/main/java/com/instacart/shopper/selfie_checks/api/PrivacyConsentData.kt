/*
 * Holds the title, disclosure and checkbox text for privacy consent.
 */
package com.instacart.shopper.selfie_checks.api

data class PrivacyConsentData(
  val title: String,
  val disclosure: String,
  val checkbox: String,
)
