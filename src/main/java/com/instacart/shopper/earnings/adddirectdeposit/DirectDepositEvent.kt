/*
 * Events the direct deposit screen emits: a screen load, a save request, a Stripe terms-of-service
 * request, and field edits.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import java.util.Locale

sealed class DirectDepositEvent {
  object ScreenLoad : DirectDepositEvent()
  /**
   * Carries every field of the US, Canada and Australia forms at once, plus the isOnboarding flag.
   */
  data class OnSaveClicked(
    val isOnboarding: Boolean,
    val routingNumber: String,
    val usAccountNumber: String,
    val transitNumber: String,
    val financialInstitution: String,
    val canadaAccNumber: String,
    val ausBsbNumber: String,
    val ausAccNumber: String,
  ) : DirectDepositEvent()

  data class ShowStripeTosClicked(
    val driverLocale: Locale
  ) : DirectDepositEvent()

  /**
   * Sent on each edit with the full set of field values, not only the changed one.
   */
  data class OnInputChanged(
    val routingNumber: String,
    val usAccountNumber: String,
    val transitNumber: String,
    val financialInstitution: String,
    val canadaAccNumber: String,
    val ausBsbNumber: String,
    val ausAccNumber: String,
    val refreshUi: Boolean = true,
  ) : DirectDepositEvent()
}
