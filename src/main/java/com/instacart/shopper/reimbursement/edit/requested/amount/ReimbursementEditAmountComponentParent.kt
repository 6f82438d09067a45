/*
 * Gives the activity's inject access to the edit-amount component factory.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

interface ReimbursementEditAmountComponentParent {
  fun reimbursementEditAmountComponent(): ReimbursementEditAmountComponent.Factory
}
