/*
 * Inputs to the edit-amount screen: the initial load with the section texts and starting amount,
 * typed currency updates, save, back, and dialog dismissal.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyValue

sealed class ReimbursementEditAmountEvent : MviEvent() {
  data class ScreenLoad(
    val reimbursementEditSection: ReimbursementEditSection,
    val initialAmount: Long
  ) : ReimbursementEditAmountEvent()

  data class UpdateValue(val value: CurrencyValue) : ReimbursementEditAmountEvent()
  /**
   * Save carries the final amount as a Long, unlike UpdateValue's CurrencyValue, matching the Long
   * in the Save effect.
   */
  data class Save(val value: Long) : ReimbursementEditAmountEvent()
  class Back : ReimbursementEditAmountEvent()
  class DismissDialog : ReimbursementEditAmountEvent()
}
