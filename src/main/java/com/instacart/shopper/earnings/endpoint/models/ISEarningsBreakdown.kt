/*
 * Holds one earnings breakdown line for JSON mapping, with a name, value, original value and
 * optional components, description and tooltip.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key absent from the JSON keeps its default. description is nullable with default "", so an
 * absent description gives "" while an explicit null gives null.
 */
@JsonClass(generateAdapter = true)
data class ISEarningsBreakdown(
        @Json(name = "name"             ) val name              : String                        = "",
        @Json(name = "value"            ) val value             : String                        = "",
        @Json(name = "original_value"   ) val originalValue     : String                        = "",
        @Json(name = "components"       ) val components        : List<ISEarningsComponent>?    = null,
        @Json(name = "description"      ) val description       : String?                       = "",
        @Json(name = "tooltip"          ) val tooltip           : ISEarningsTooltip?                    = null
)
