/*
 * The single input event, sent from onStart with the parsed version and slot.
 */
package com.instacart.shopper.qr.mailer

import com.instacart.shopper.mvi.MviEvent

sealed class QrmailerEvent : MviEvent() {
    data class ScreenLoad(val version: Int, val slot: Int) : QrmailerEvent()
}
