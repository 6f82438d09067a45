/*
 * Turns an optional order item into a `Completable` that records a shelf visualization
 * token-refresh analytics event. The event pairs the item's ids with the batch id and URL fixed at
 * construction. As an RxJava `Function`, it can be handed to operators such as
 * `flatMapCompletable`.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventShelfVisualizationTokenRefresh
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

internal class TrackTokenRefreshMapper(
        private val factory: ShelfVisualizationAnalyticsImpl,
        private val batchId: Long,
        private val shelfVisualizationUrl: String
) : Function<ISOptional<ISOrderItem>, Completable> {
    override fun apply(optional: ISOptional<ISOrderItem>): Completable {
        // An absent item yields a `Completable` that completes at once with nothing tracked.
        return if (optional.isPresent) {
            val item = optional.value()
            // The event is built and sent only when the `Completable` is subscribed, not when
            // `apply` runs, and each new subscription tracks it again.
            CompletableFromAction {
                // `orderItemId` takes the item's `orderItemId`, while `shopperOrderItemId` takes
                // the item's `id`.
                val refreshEvent = StructuredEventShelfVisualizationTokenRefresh(
                    orderItemId = item.orderItemId,
                    batchId = batchId,
                    shopperOrderItemId = item.id,
                    shelfVisualizationUrl = shelfVisualizationUrl
                )
                factory.analyticsApi.trackEvent(refreshEvent)
            }
        } else {
            CompletableEmpty.INSTANCE
        }
    }
}
