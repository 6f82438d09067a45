/*
 * Inputs the wrong-item screen handles: alert removal, order review, closing, and the first load.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.shopper.mvi.MviEvent

sealed class WrongItemEvent: MviEvent() {
    class RemoveAlert: WrongItemEvent()
    class ReviewOrder: WrongItemEvent()
    class CloseScreen: WrongItemEvent()
    class ScreenLoad : WrongItemEvent()
}
