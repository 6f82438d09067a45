/*
 * Immutable state rendered by the amount scaffold. The defaults give empty texts, a call to action
 * that starts disabled, a requested amount of -1, and no error or alert spec.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyValue

data class ReimbursementEditAmountState(
  val title: String = "",
  val description: String = "",
  val hint: String = "",
  val ctaText: String = "",
  val ctaInitiallyEnabled: Boolean = false,
  val requestedAmount: CurrencyValue = CurrencyValue(-1L),
  val errorSpec: AlertSpec? = null,
  val alertSpec: AlertSpec? = null
)
