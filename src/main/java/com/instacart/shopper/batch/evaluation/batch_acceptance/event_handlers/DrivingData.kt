/*
 * Wraps the list of map routes that makes up a batch's driving data.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.evaluation.map.MapRoute

data class DrivingData(
    val routes: List<MapRoute>,
)
