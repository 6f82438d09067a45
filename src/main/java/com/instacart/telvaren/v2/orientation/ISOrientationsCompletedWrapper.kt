/*
 * Holds the completed-orientations response. When a key is missing from the JSON, eligibility
 * defaults to false and the list to an empty ArrayList, and the generated adapter reproduces both
 * defaults.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.shopper.data.orientation.Orientation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISOrientationsCompletedWrapper(
    @Json(name = "eligible_for_in_app_orientations") val eligibleForInAppOrientations: Boolean = false,
    @Json(name = "orientations") val orientationsCompleted: List<Orientation> = ArrayList()
)
