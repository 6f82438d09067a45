/*
 * Events the item list screen sends: a load, an error dismissal, a photo click with its route, a
 * capture result code, a request to advance the instruction and a request to complete the order.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class Event : MviEvent() {
    data object ScreenLoad : Event()

    data object DismissError : Event()

    data class DeliveryPhotoClicked(val route: Route) : Event()

    data class PhotoCaptureResult(val resultCode: Int) : Event()

    data object AdvanceToNextInstruction : Event()

    data object CompleteOrder : Event()
}
