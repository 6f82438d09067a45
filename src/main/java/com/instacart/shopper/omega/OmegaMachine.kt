/*
 * A state machine as returned by the server: its schema version, id, current state id and list of
 * states, mapped from snake_case JSON by Moshi.
 */
package com.instacart.shopper.omega

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaMachine(
    @Json(name = "schema_version")
    val schemaVersion: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "current_state_id")
    val currentStateId: String,

    @Json(name = "states")
    val states: List<OmegaState<*>>
)
