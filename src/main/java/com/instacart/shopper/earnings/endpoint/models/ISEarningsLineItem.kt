/*
 * Describes one earnings line item as Moshi reads it from JSON; every property has a default, so
 * an absent key becomes an empty string, zero, null or the DEFAULT style, and being Serializable
 * lets an instance go into a Java serialization stream.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISEarningsLineItem(

        @param:Json(name = "amount_currency")
        val amountCurrency: String = "",

        @param:Json(name = "amount_cents")
        val amountCents: Int = 0,

        @param:Json(name = "description")
        val description: String = "",

        @param:Json(name = "name")
        val name: String = "",

        @param:Json(name = "value")
        val value: String = "",

        @param:Json(name = "original_value")
        val originalValue: String? = null,

        @param:Json(name = "tooltip")
        val tooltip: ISEarningsTooltip? = null,

        @param:Json(name = "tooltip_url")
        val tooltipUrl: String? = null,

        @param:Json(name = "style")
        val style: ISEarningsLineItemStyle = ISEarningsLineItemStyle.DEFAULT

) : Serializable {

    /**
     * Each constant except DEFAULT is bound through its Json name to a lowercase wire value such
     * as "child2html".
     */
    enum class ISEarningsLineItemStyle {
        @Json(name = "total")
        TOTAL,
        @Json(name = "pending")
        PENDING,

        @Json(name = "regular")
        REGULAR,

        @Json(name = "subheader")
        SUBHEADER,

        @Json(name = "child")
        CHILD,

        @Json(name = "child2html")
        CHILD_2_HTML,

        @Json(name = "bold")
        BOLD,
        /**
         * DEFAULT has no Json name and is the value the style property takes when the key is
         * absent.
         */
        @DefaultValue
        DEFAULT
    }
}
