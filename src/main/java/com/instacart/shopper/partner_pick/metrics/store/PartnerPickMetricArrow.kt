/*
 * Maps the JSON arrow strings to design-system arrow drawables; NEUTRAL has no icon, so callers
 * must handle a null iconResId.
 */
package com.instacart.shopper.partner_pick.metrics.store

import androidx.annotation.DrawableRes
import com.instacart.design.icon.R
import com.squareup.moshi.Json

enum class PartnerPickMetricArrow(@DrawableRes val iconResId: Int?) {
    @Json(name = "down") DOWN(R.drawable.ds_arrow_down),
    @Json(name = "up") UP(R.drawable.ds_arrow_up),
    @Json(name = "neutral") NEUTRAL(null),
}
