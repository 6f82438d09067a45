/*
 * Results built from list events. LoadResult carries the order list's loading, content or error
 * and is the only result that changes state. The other three become one-shot effects.
 */
package com.instacart.shopper.reimbursement.order.list

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.telvaren.mvi.ISLce
import com.instacart.shopper.reimbursement.api.ReimbursementOrderList

sealed class ReimbursementOrderResult : MviResult() {
  data class LoadResult(val data: ISLce<ReimbursementOrderList>) : ReimbursementOrderResult()
  data class OrderRowClicked(val orderDeliveryId: Long) : ReimbursementOrderResult()
  data class LoadSubmitResponse(val submitResponse: ReimbursementSubmitResponse) : ReimbursementOrderResult()
  class DismissErrorDialog() : ReimbursementOrderResult()
}
