/*
 * Emergency-service vendors, each with a display value and drawable logo; JSON uses rapidsos,
 * while toString gives the display value.
 */
package com.instacart.shopper.safety.emergency_services.data

import androidx.annotation.DrawableRes
import com.instacart.shopper.safety.emergency.services.impl.R
import com.squareup.moshi.Json

enum class Vendor(val value: String, @DrawableRes val logo: Int) {
    @Json(name = "rapidsos")
    RAPIDSOS("RapidSOS", R.drawable.logo_rapidsos);

    override fun toString(): String {
        return this.value
    }
}
