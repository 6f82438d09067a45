package com.instacart.shopper.data.batch_nudge

import com.squareup.moshi.Json

// When a batch nudge is shown: during picking (first, then second) or while preparing checkout
enum class BatchNudgeType {
    @Json(name = "picking_first") PICKING_FIRST,
    @Json(name = "picking_second") PICKING_SECOND,
    @Json(name = "checkout_preparation") CHECKOUT_PREPARATION,
}
