/*
 * Events the signature flow accepts, each a distinct subtype of MviEvent.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.mvi.MviEvent

import okio.Buffer

sealed class Event : MviEvent() {
    class ScreenLoad : Event()
    class ClearClick : Event()
    class SaveClicked : Event()
    class CloseClicked : Event()
    class EnableSave : Event()
    /**
     * Carries the gesture's data in an okio Buffer.
     */
    data class GestureEnded(val buffer: Buffer) : Event()
    data object DismissError : Event()
}
