/*
 * Outcomes derived from direct deposit events: the region at load, the Stripe locale, save
 * success, per-field save errors and the current inputs.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import com.instacart.shopper.localization.Region
import java.util.Locale

sealed class DirectDepositResult {
  data class ScreenLoadResult(
    val region: Region
  ) : DirectDepositResult()

  data class ShowStripeTosResult(
    val driverLocale: Locale
  ) : DirectDepositResult()

  object SaveSuccessful : DirectDepositResult()

  /**
   * Each error stays null unless set, so one result can name only the fields that failed and leave
   * the rest unmarked.
   */
  data class OnSaveErrorResult(
    val routingNumberError: String? = null,
    val usAccountNumberError: String? = null,
    val transitNumberError: String? = null,
    val financialInstitutionError: String? = null,
    val canadaAccNumberError: String? = null,
    val ausBsbNumberError: String? = null,
    val ausAccNumberError: String? = null
  ) : DirectDepositResult()

  /**
   * Holds the same field values as OnInputChanged but without its refreshUi flag.
   */
  data class InputChangedResult(
    val routingNumber: String,
    val usAccountNumber: String,
    val transitNumber: String,
    val financialInstitution: String,
    val canadaAccNumber: String,
    val ausBsbNumber: String,
    val ausAccNumber: String,
  ) : DirectDepositResult()
}
