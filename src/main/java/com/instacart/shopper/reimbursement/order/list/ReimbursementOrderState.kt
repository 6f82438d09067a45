/*
 * Screen state of the order list, which starts as Loading until a load result arrives.
 */
package com.instacart.shopper.reimbursement.order.list

data class ReimbursementOrderState(
  val screenState: ScreenState = ScreenState.Loading()
)
