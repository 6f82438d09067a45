/*
 * Defines the closed set of events for the reimbursement order list, each one an MviEvent.
 */
package com.instacart.shopper.reimbursement.order.list

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse

sealed class ReimbursementOrderEvent: MviEvent() {

  /**
   * Plain class with no fields, so equality is by identity only.
   */
  class LoadEvent: ReimbursementOrderEvent()

  /**
   * The response may be null here, while the matching effect requires one.
   */
  data class LoadSubmitResponse(val submitResponse: ReimbursementSubmitResponse?): ReimbursementOrderEvent()

  data class DismissErrorDialog(val error: Throwable?): ReimbursementOrderEvent()

  data class OrderRowClicked(val orderDeliveryId: Long): ReimbursementOrderEvent()
}
