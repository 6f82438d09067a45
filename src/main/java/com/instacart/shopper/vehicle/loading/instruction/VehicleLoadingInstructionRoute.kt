/*
 * Navigation route to this screen. The batch id is sent as text in the batch_id query parameter, a
 * form the activity's String fallback can parse.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.navigation.Route

data class VehicleLoadingInstructionRoute(
    val batchId: Long,
) : Route(
    path = "vehicle_loading_instruction",
    queryParams = listOf(
        "batch_id" to "$batchId",
    ),
)
