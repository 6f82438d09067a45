/*
 * Maps the JSON trend strings to design-system colours: positive to success, negative to
 * detrimental, and neutral to a null colorResId that callers must handle.
 */
package com.instacart.shopper.partner_pick.metrics.store

import androidx.annotation.ColorRes
import com.instacart.design.R
import com.squareup.moshi.Json

enum class PartnerPickMetricTrend(@ColorRes val colorResId: Int?) {
    @Json(name = "positive") POSITIVE(R.color.ds_system_success_regular),
    @Json(name = "negative") NEGATIVE(R.color.ds_system_detrimental_regular),
    @Json(name = "neutral") NEUTRAL(null),
}
