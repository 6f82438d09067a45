/*
 * User and lifecycle inputs for the store-arrival flow. The three update events carry the text
 * entered for car color, make and model, or parking spot.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad : Event()
    class CallStore : Event()
    class NextButtonClicked : Event()
    class MoveBack: Event()
    data class UpdateCarColor(val carColor: String): Event()
    data class UpdateCarMakeModel(val carMakeModel: String): Event()
    data class UpdateParkingInfo(val parkingSpotInfo: String): Event()
}
