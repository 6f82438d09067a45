/*
 * Units a customer can request an item in, mapped to JSON names. UNSPECIFIED is marked with the
 * project's DefaultValue annotation.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class CustomerRequestUnit(
    val value: String
) {
    @Json(name = "each")
    EACH("each"),
    @Json(name = "lb")
    LB("lb"),
    @Json(name = "kg")
    KG("kg"),
    @Json(name = "package")
    PACKAGE("package"),
    @Json(name = "unspecified")
    @DefaultValue
    UNSPECIFIED("unspecified");

    /**
     * Unlike CostUnit, there is no gram unit here. EACH, PACKAGE and UNSPECIFIED are not weighted.
     */
    fun isWeightedUnit() = this == LB || this == KG
}
