/*
 * Names the two places a consent decision can come from.
 */
package com.instacart.shopper.consent.support

interface ConsentAnalytics {
  enum class Origin {
    Onboarding,
    Settings
  }
}
