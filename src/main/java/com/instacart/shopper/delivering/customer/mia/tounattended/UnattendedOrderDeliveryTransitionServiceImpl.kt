/*
 * Wraps the unattended order delivery transition API for the delivering flow: one read exposed as
 * an Rx Single and two suspend writes. Every call runs on the injected I/O dispatcher. The read is
 * retried through retryExponential and, if it still fails, resolves to an empty response instead
 * of an error, optionally logging and tracking an analytics event. The writes make a single
 * attempt and let any exception reach the calling coroutine.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_delivering_customer_miaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionResponse
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionServiceApi
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext

class UnattendedOrderDeliveryTransitionServiceImpl(
  val ioDispatcher: CoroutineDispatcher,
  val serviceApi: UnattendedOrderDeliveryTransitionServiceApi,
  val analyticsApi: AnalyticsApi
) {
  fun getOrderTransition(
    batchId: Long,
    orderDeliveryId: Long,
    logFailure: Boolean
  ): Single<GetUnattendedOrderDeliveryTransitionResponse> {
    // The retry wraps the rxSingle, so each retry resubscribes and sends the request again rather
    // than replaying a cached result.
    val getObservable = rxSingle(ioDispatcher) {
      serviceApi.GetUnattendedOrderDeliveryTransition(
        GetUnattendedOrderDeliveryTransitionRequest(orderDeliveryId)
      )
    }.retryExponential(retryCount = 3)
    // Failures never reach subscribers: after retries run out, they receive a default-constructed
    // response, the same shape as an empty success.
    return getObservable.onErrorReturn {
      if (logFailure) {
        val team = Codeowner_sharedshopper_delivering_customer_miaimpl.CODEOWNER
        // Prefer the owning team's logger, fall back to the shared one
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag(":mia_attended_to_unattended:")
          .i(it, "Get request failed for batch=$batchId delivery=$orderDeliveryId")
        // The event carries both ids so an unknown transition outcome can be tied to its batch and
        // delivery.
        val event = AnalyticsEvent(
          "batch.delivering.mia.unattended_transition_unknown",
          properties = buildMap {
            put("order_delivery_id", orderDeliveryId)
            put("batch_id", batchId)
          }
        )
        analyticsApi.track(event)
      }
      // The fallback response is returned whether or not logFailure is set; the flag only controls
      // logging and tracking.
      GetUnattendedOrderDeliveryTransitionResponse()
    }
  }

  /**
   * No retry or fallback here, unlike the read; an API exception propagates out of withContext to
   * the caller.
   */
  suspend fun createOrderTransition(request: CreateOrderDeliveryTransitionRequest): CreateOrderDeliveryTransitionResponse {
    return withContext(ioDispatcher) {
      serviceApi.CreateOrderDeliveryTransition(request)
    }
  }

  suspend fun updateOrderTransition(request: UpdateOrderDeliveryTransitionRequest): UpdateOrderDeliveryTransitionResponse {
    return withContext(ioDispatcher) {
      serviceApi.UpdateOrderDeliveryTransition(request)
    }
  }

}
