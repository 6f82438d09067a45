/*
 * Turns an optional order item into a `Completable` that records that the shelf visualization view
 * was opened. The event combines the item's ids with the batch id and URL given to the
 * constructor. As an RxJava `Function`, it can be handed to operators such as
 * `flatMapCompletable`.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventShelfVisualizationViewOpened
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

internal class TrackViewOpenedMapper(
        private val factory: ShelfVisualizationAnalyticsImpl,
        private val batchId: Long,
        private val shelfVisualizationUrl: String
) : Function<ISOptional<ISOrderItem>, Completable> {
    override fun apply(optional: ISOptional<ISOrderItem>): Completable {
        // When no item is present, the result completes immediately and no event is tracked.
        return if (optional.isPresent) {
            val item = optional.value()
            // Tracking is deferred to subscription time, so calling `apply` alone sends nothing,
            // and subscribing twice sends the event twice.
            CompletableFromAction {
                // `shopperOrderItemId` is the item's `id`, kept apart from its `orderItemId`.
                factory.analyticsApi.trackEvent(
                        StructuredEventShelfVisualizationViewOpened(
                                orderItemId = item.orderItemId,
                                batchId = batchId,
                                shopperOrderItemId = item.id,
                                shelfVisualizationUrl = shelfVisualizationUrl
                        ))
            }
        } else {
            CompletableEmpty.INSTANCE
        }
    }
}
