/*
 * Two ways of notifying the store: a phone call, or parking and vehicle details.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

enum class StoreNotificationType {
    PHONE_CALL,
    PARKING_AND_VEHICLE_INFO
}
