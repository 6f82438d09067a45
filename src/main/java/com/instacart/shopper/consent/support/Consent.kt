package com.instacart.shopper.consent.support

/**
 * Only one regime applies at a time: GDPR category consent, or a single opt-out flag.
 */
sealed interface Consent {
  data class Gdpr(
    val consentedCategories: Set<Category>,
  ) : Consent

  data class CpraOrQuebecBill64(
    val shouldOptOut: Boolean,
  ) : Consent

  enum class Category(
    val id: Int,
  ) {
    // Ids are persisted in preferences and reported in consent analytics.
    StrictlyNecessary(1),
    Analytics(2);
  }
}
