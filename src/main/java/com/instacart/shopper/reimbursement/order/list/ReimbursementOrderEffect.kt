/*
 * Defines the closed set of effects for the reimbursement order list, each one an MviEffect.
 */
package com.instacart.shopper.reimbursement.order.list

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse

sealed class ReimbursementOrderEffect : MviEffect() {

  /**
   * Unlike the event of the same name, the response here is never null.
   */
  data class LoadSubmitResponse(val submitResponse: ReimbursementSubmitResponse) : ReimbursementOrderEffect()

  /**
   * Holds no data and is not a data class, so two instances never compare equal.
   */
  class DismissErrorDialog : ReimbursementOrderEffect()

  data class OrderRowClicked(val orderDeliveryId: Long) : ReimbursementOrderEffect()

}
