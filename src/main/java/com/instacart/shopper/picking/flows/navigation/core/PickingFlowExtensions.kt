package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.internal.operators.maybe.MaybeError
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmpty

/**
 * Converts a Maybe<T> that may be empty (when an order item is not found) into an Error
 * with OrderItemNotFoundException.
 *
 * @param orderItemId The ID of the order item that was not found
 * @param operation Description of the operation that failed
 * @param flowSource Optional flow source added to the exception message
 * @return A Maybe that either emits the original value or errors with OrderItemNotFoundException
 */
fun <T : Any> Maybe<T>.orThrowIfNotFound(
  orderItemId: Long,
  operation: String,
  flowSource: FlowSource? = null,
): Maybe<T> = MaybeSwitchIfEmpty(this, MaybeError(OrderItemNotFoundException(orderItemId, operation, flowSource)))
