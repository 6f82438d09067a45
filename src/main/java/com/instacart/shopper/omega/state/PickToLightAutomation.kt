/*
 * Lists automation modes keyed by their JSON strings, with NONE as the one constant marked
 * DefaultValue.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class PickToLightAutomation {
    @Json(name = "select_item") SELECT_ITEM,
    @Json(name = "aisle") AISLE,
    @Json(name = "none") @DefaultValue NONE
}
