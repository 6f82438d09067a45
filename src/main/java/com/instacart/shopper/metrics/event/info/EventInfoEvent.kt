/*
 * Inputs to the screen's MVI flow: loading from service models or by id, requesting and receiving
 * a screenshot, finishing, opening a deep link, reporting a view, and dismissing a toast.
 */
package com.instacart.shopper.metrics.event.info

import android.graphics.Bitmap
import com.instacart.shopper.mvi.MviEvent

sealed class EventInfoEvent : MviEvent() {
    data class LoadScreen(val eventInfoServiceModels: ArrayList<EventInfoServiceModel>) : EventInfoEvent()

    data class LoadScreenForId(val id: String) : EventInfoEvent()
    /**
     * Properties default to an empty map, so a screenshot can be requested with none.
     */
    data class TakeScreenshot(
        val properties: Map<String, String> = emptyMap()
    ) : EventInfoEvent()
    data class ScreenshotTaken(val bitmap: Bitmap) : EventInfoEvent()
    class Finish : EventInfoEvent()
    data class Deeplink(val deeplink: String) : EventInfoEvent()
    data class EventInfoViewed(val properties: Map<String, String>) : EventInfoEvent()
    class ToastDismissed()  : EventInfoEvent()
}
