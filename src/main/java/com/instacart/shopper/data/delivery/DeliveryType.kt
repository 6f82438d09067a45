/*
 * Lists the delivery types, and each constant's @Json name gives the snake_case text that Moshi
 * reads and writes for it. Most constants use camelCase Kotlin names. The last constant, unknown,
 * has no @Json name and carries the project's DefaultValue annotation with reportType NONE.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class DeliveryType {
    @Json(name = "one_hour")
    oneHour,

    @Json(name = "two_hour")
    twoHour,

    @Json(name = "three_hour")
    threeHour,

    @Json(name = "five_hour")
    fiveHour,

    @Json(name = "scheduled")
    scheduled,

    @Json(name = "pickup")
    pickup,

    /**
     * Here, and at priority_eta and hyper_fast, the Kotlin constant name is the same text as its
     * JSON name, unlike the camelCase entries.
     */
    @Json(name = "pickup_eta")
    pickup_eta,

    @Json(name = "flash")
    flash,

    @Json(name = "immediate")
    immediate,

    @Json(name = "self_service")
    selfService,

    @Json(name = "delivery_only")
    deliveryOnly,

    @Json(name = "unattended")
    unattended,

    @Json(name = "green")
    green,

    @Json(name = "limited_availability")
    limitedAvailability,

    @Json(name = "direct_to_consumer")
    directToConsumer,

    @Json(name = "retailer_instore")
    retailerInstore,

    @Json(name = "asap")
    asap,

    @Json(name = "eta")
    eta,

    @Json(name = "priority_eta")
    priority_eta,

    @Json(name = "hyper_fast")
    hyper_fast,

    @Json(name = "affordable_delivery")
    affordableDelivery,

    @Json(name = "ultrafast")
    ultrafast,

    // Fallback for values that match no other entry
    @DefaultValue(
        reportType = DefaultValueReportType.NONE
    )
    unknown;
}
