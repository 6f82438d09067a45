/*
 * Models each tracker entry of an earnings response as a sealed hierarchy: every variant exposes a
 * type, a pending flag, optional pill text and an optional card, mapped to JSON keys through Moshi
 * annotations. EarningsTracker defaults every property. PromosTracker has no defaults and adds
 * promo progress, completion and an id. UnknownTracker fixes its type and pending state.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.moshi.adapter.DefaultIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlin.jvm.Transient

/**
 * Being sealed, a when over Tracker can be exhaustive over the three variants declared below.
 */
sealed class Tracker {
    abstract val type: Type
    abstract val pending: Boolean
    abstract val pillText: String?
    abstract val card: Card?

    @JsonClass(generateAdapter = true)
    @DefaultIfNull
    data class EarningsTracker(
        @Json(name = "type") override val type: Type = Type.EarningsTracker,
        @Json(name = "pending") override val pending: Boolean = false,
        @Json(name = "pill_text") override val pillText: String? = null,
        @Json(name = "card") override val card: Card? = null,
        @Json(name = "id") val id: Long = -1
    ) : Tracker()

    /**
     * No parameter has a default, so the non-null type, pending and id carry no fallback;
     * promoProgress and completed may be null.
     */
    @JsonClass(generateAdapter = true)
    data class PromosTracker(
        @Json(name = "type") override val type: Type,
        @Json(name = "pending") override val pending: Boolean,
        @Json(name = "pill_text") override val pillText: String?,
        @Json(name = "card") override val card: Card?,
        @Json(name = "progress") val promoProgress: PromoProgress?,
        @Json(name = "id") val id: Long,
        @Json(name = "completed") val completed: Boolean?
    ) : Tracker()

    @JsonClass(generateAdapter = true)
    data class UnknownTracker(
        @Transient override val type: Type = Type.Unknown,
        @Transient override val pending: Boolean = true,
        override val pillText: String? = null,
        override val card: Card? = null,
        val id: Long = 0
    ) : Tracker()

}
