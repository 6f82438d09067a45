/*
 * Builds help-center routes for batch support and logs each route's class name under the "ujet"
 * tag. The logger is the owning team's logger when a code owner is set, otherwise the shared one.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilspublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType

/**
 * With no screen given, the route gets an empty screen name.
 */
fun getBatchDeliveryToSupportRoute(accessPoint: String, screen: String = ""): Route.HelpCenter.Screen {
    return Route.HelpCenter.Screen(screen, accessPoint)
        .also { log(it, "getBatchDeliveryToSupportRoute") }
}

/**
 * Without a batch this falls back to the access-point route with an empty screen, so type.screen
 * is dropped. With a batch, the batch's supportDap wins over the type's access point.
 */
fun getSupportRoute(batch: ISBatch?, type: BatchSupportType): Route.HelpCenter.Screen {
    return batch?.let {
        Route.HelpCenter.Screen(
            screenName = type.screen,
            grouping = it.supportDap ?: type.accessPoint
        ).also { route -> log(route, "getSupportRoute") }
    } ?: getBatchDeliveryToSupportRoute(type.accessPoint)
}

private fun log(screen: Route.HelpCenter.Screen, functionName: String) {
    // Use the owning team's logger when a code owner is set
    val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
    val logger: Logger = if (team != null) {
        // The !! throws if the team has no entry in teamTimberLoggers.
        teamTimberLoggers[team]!!
    } else {
        TimberLogger
    }
    logger.tag("ujet").i(
        "support route for $functionName: ${screen.javaClass.simpleName}",
        LogValue("class_name", screen.javaClass.simpleName)
    )
}
