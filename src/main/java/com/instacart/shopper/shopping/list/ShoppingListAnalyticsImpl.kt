package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId

class ShoppingListAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
    internal val batchId: BatchId,
) {
    companion object {
        internal fun event(name: String, properties: Map<String, Any?>): AnalyticsEvent {
            // Log through the code owner's team logger when one is registered
            val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
            // A null team falls back to TimberLogger. A non-null team with no entry in
            // teamTimberLoggers throws at the !!.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("ShoppingList - track $name")
            // Every event built here shares this module name, so only the action tells them apart.
            return AnalyticsEvent(
                event = "batch.picking.order_list",
                action = name,
                properties = properties,
            )
        }
    }
}
