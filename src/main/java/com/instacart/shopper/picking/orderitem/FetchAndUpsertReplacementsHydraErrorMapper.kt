/*
 * Turns a failure in the fetch-and-upsert replacements flow into a value: it logs the Throwable at
 * warning level and returns a list, so whatever applies it emits data instead of an error.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Function

object FetchAndUpsertReplacementsHydraErrorMapper : Function<Throwable, List<ISOrderItemReplacementsPayload>> {
    override fun apply(e: Throwable): List<ISOrderItemReplacementsPayload> {
        // Log and fall back to a single empty payload
        val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        logger.tag("InStorePickingOrderItemRepoImpl").w(
            e,
            "Failed to fetch and/or upsert replacements"
        )

        // The list holds one default-constructed payload rather than zero elements, which matches
        // what FetchAndUpsertReplacementsHydraMapper emits for an empty input.
        return listOf(ISOrderItemReplacementsPayload())
    }
}
