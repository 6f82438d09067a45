/*
 * Defines the closed set of results that the store-arrival MVI flow can emit: navigation moves,
 * loaded screen data, button and timer updates, call and notify failures, and edits to car and
 * parking details. Because the class is sealed, a `when` over `Result` can cover every case
 * exhaustively.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class Result : MviResult() {
    /**
     * Both fields are nullable, so a move may carry a home route, an arrival step, both or
     * neither.
     */
    data class Move(val route: Route.Home?, val step: ArrivalStep?) : Result()
    class ShowWaiting : Result()
    data class ScreenLoad(val data: ArrivalData) : Result()
    class ButtonEnabled : Result()
    data class UpdateWaitToCallStoreTimer(val timeRemainingMs: Long) : Result()
    data class CallFailed(val throwable: Throwable) : Result()
    data class NotifyFailed(val throwable: Throwable) : Result()
    class CallInitiated : Result()
    data class UpdateCarMakeModel(val carMakeModel: String) : Result()
    data class UpdateCarColor(val carColor: String) : Result()
    data class UpdateParkingInfo(val parkingSpotInfo: String) : Result()

    // Carries no effect; all instances are equal and hashing is unsupported.
    class EffectResult : Result() {
        override fun equals(other: Any?): Boolean = this === other || other is EffectResult
        override fun hashCode(): Int = throw NullPointerException()
        override fun toString(): String = "EffectResult(effect=null)"
    }
}
