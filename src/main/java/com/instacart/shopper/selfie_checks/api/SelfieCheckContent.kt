/*
 * Holds selfie check text; the disclosure and identity verification data may be null.
 */
package com.instacart.shopper.selfie_checks.api

data class SelfieCheckContent(
  val title: String,
  val description: String,
  val disclosure: String?,
  val identityVerificationData: IdentityVerificationData?,
)
