/*
 * Sends the shopper's feedback for one delivery over RPC on the IO dispatcher and turns the reply
 * into a FeedbackResponse. Server (5xx) and I/O failures are retried through retryExponential. If
 * they still fail, a title and content from string resources are returned instead, so the caller
 * still gets a response. Other errors reach the caller unchanged.
 */
package com.instacart.shopper.reconciliation.survey.data

import android.content.res.Resources
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.reconciliation.survey.impl.R
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationServiceApi
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.io.IOException

class OrderReconciliationApi(
    private val res: Resources,
    private val rpcService: OrderReconciliationServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun submitFeedback(
        orderDeliveryId: Long,
        responses: List<ShopperFeedback>,
    ): Single<FeedbackResponse> {
        // rxSingle runs the suspend block on ioDispatcher only when the Single is subscribed.
        val target = rxSingle(ioDispatcher) {
            // Only errors that pass isRetryableError are retried; any other error fails at once.
            // The request is built inside the block, so each attempt creates it again.
            retryExponential(3, shouldRetry = Throwable::isRetryableError) {
                val request = SubmitReconciliationShopperFeedbackRequest(
                    order_delivery_id = orderDeliveryId,
                    shopper_feedback = responses
                )
                val rpcResponse = rpcService.SubmitReconciliationShopperFeedback(request)
                FeedbackResponse(
                    title = rpcResponse.title,
                    content = rpcResponse.content
                )
            }
        }
        // This runs only after retrying is over. A still-retryable error becomes the local
        // fallback response, while errors such as a 4xx RpcException are passed on.
        return target.onErrorResumeNext { error ->
            if (error.isRetryableError()) {
                val title = res.getString(R.string.reconciliation_survey_feedback_response_title)
                val content = res.getString(R.string.reconciliation_survey_feedback_response_content)
                Single.just(FeedbackResponse(title = title, content = content))
            } else {
                Single.error(error)
            }
        }
    }
}

// server errors and I/O failures are worth retrying
private fun Throwable.isRetryableError(): Boolean =
    this is RpcException && httpCode >= 500 || this is IOException
