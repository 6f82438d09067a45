package com.instacart.shopper.reimbursement.edit.requested.amount

/**
 * The edit-amount screen's component. Its parent hands out the factory; the activity builds its
 * view model factory from the graph's provider.
 */
interface ReimbursementEditAmountComponent {
  interface Factory
}
