/*
 * Builds the RxJava error handlers used when shopping list data fetches fail for a batch. The
 * outer class holds the order item repo and the analytics client. HandleItemFetchErrorConsumer
 * only logs. HandleErrorConsumer is inner, so it logs and also sends an analytics event through
 * the enclosing instance's analyticsApi. Both pick their logger the same way and put the batch id
 * in the log message.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import io.reactivex.rxjava3.functions.Consumer

class ShoppingListDataApiImpl(
    internal val pickingOrderItemRepo: InStorePickingOrderItemRepo,
    private val analyticsApi: AnalyticsApi
) {

    /**
     * Nested rather than inner, so it can be built without a ShoppingListDataApiImpl instance; it
     * writes only a log and sends no analytics event.
     */
    class HandleItemFetchErrorConsumer(private val batchId: Long) : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            // Use the owning team's logger when a code owner is assigned
            val team = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
            // The !! throws NullPointerException when a code owner is set but teamTimberLoggers
            // has no entry for it, so the consumer fails instead of logging.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(IllegalStateException(error),
                "batch anomaly: shopping list order item fetch retries exhausted [$batchId]")
        }
    }

    /**
     * Inner so it can reach analyticsApi. The error becomes the wrapped exception's cause.
     */
    inner class HandleErrorConsumer(private val batchId: Long) : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            // Use the owning team's logger when a code owner is assigned
            val team = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(IllegalStateException(error),
                "batch anomaly: shopping list fetch retries exhausted [$batchId]")

            // Runs only after logging returns, so an exception from the logger lookup above also
            // stops the event.
            analyticsApi.track(
                AnalyticsEvent(
                    event = "batch.picking.anomaly.shopping_list_fetch_failed",
                    properties = mapOf("batch_id" to batchId)
                )
            )
        }
    }
}
