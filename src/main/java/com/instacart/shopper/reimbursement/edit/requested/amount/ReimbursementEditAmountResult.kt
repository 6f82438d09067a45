/*
 * Results the amount screen's view model can produce from events. Back, DismissDialog and
 * NoValueError carry no data. Save carries the saved amount as a Long, UpdateValue carries the
 * edited CurrencyValue, and ScreenLoad carries the initial amount with its section.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyValue

sealed class ReimbursementEditAmountResult : MviResult() {
  class Back : ReimbursementEditAmountResult()
  class DismissDialog : ReimbursementEditAmountResult()
  data class Save(val value: Long) : ReimbursementEditAmountResult()
  data class UpdateValue(val value: CurrencyValue) : ReimbursementEditAmountResult()
  class NoValueError : ReimbursementEditAmountResult()
  data class ScreenLoad(
    val initialAmount: Long,
    val reimbursementEditSection: ReimbursementEditSection
  ) : ReimbursementEditAmountResult()
}
