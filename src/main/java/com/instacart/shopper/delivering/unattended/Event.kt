/*
 * User and lifecycle inputs to the screen; CameraResult carries the returned code plus an
 * optional, untyped map of extra data.
 */
package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.mvi.MviEvent
import java.util.LinkedHashMap

sealed class Event : MviEvent() {
    class DismissAlert : Event()
    class ScreenLoad : Event()
    class TakePhotoClick : Event()
    data class CameraResult(
        val resultCode: Int,
        val data: LinkedHashMap<*, *>?
    ) : Event()
}
