/*
 * Effects of the edit-amount screen: save returns an amount, back closes the screen.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import com.instacart.shopper.mvi.MviEffect

sealed class ReimbursementEditAmountEffect : MviEffect() {
  data class Save(val value: Long) : ReimbursementEditAmountEffect()
  class Back : ReimbursementEditAmountEffect()
}
