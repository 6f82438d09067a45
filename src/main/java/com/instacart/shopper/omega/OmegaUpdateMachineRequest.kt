package com.instacart.shopper.omega

import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for updating the Omega machine
 */
@JsonClass(generateAdapter = true)
data class OmegaUpdateMachineRequest(
    @Json(name = "from_state_id")
    val fromStateId: String,
    @Json(name = "to_state_id")
    val toStateId: String,
    @Json(name = "transitioned_at")
    val transitionTimestamp: String,
    @Json(name = "event_name")
    val moveTypeName: String,
    @Json(name = "requires_server_flush")
    val requiresServerFlush: Boolean,
    /** Optional args for evaluating conditions */
    @Json(name = "event_arguments")
    val moveArgs: OmegaConditionChecker.MoveArguments?
)
