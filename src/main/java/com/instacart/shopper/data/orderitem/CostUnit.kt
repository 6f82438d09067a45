/*
 * Units in which a cost can be expressed, each tied to a JSON name by its Json annotation. UNKNOWN
 * carries the project's DefaultValue annotation, and G, LB and KG count as weighted units.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class CostUnit(
    val value: String
) {
    @Json(name = "each")
    EACH("each"),
    @Json(name = "lb")
    LB("lb"),
    @Json(name = "kg")
    KG("kg"),
    @Json(name = "unknown")
    @DefaultValue
    UNKNOWN(""),
    @Json(name = "g")
    G("g")
    ;

    /** Property form of [isWeightedUnit], as callers read it. */
    val isWeightedUnit: Boolean
        /**
         * A Boolean property named isWeightedUnit gets a JVM getter of the same name as the
         * function below. The JvmName annotation renames the getter to avoid that signature clash.
         */
        @JvmName("isWeightedUnitValue") get() = isWeightedUnit()

    fun isWeightedUnit() = this == G || this == LB || this == KG
}
