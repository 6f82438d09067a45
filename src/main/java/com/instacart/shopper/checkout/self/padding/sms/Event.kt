/*
 * Declares the only input event, sent on screen load, which starts routing.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoadEvent: Event()
}
