/*
 * Inputs to the intro view model; ScreenLoad and Next carry no data and, not being data classes,
 * compare by identity.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.mvi.MviEvent

sealed class ReceiptCheckIntroEvent : MviEvent() {
    class ScreenLoad : ReceiptCheckIntroEvent()
    class Next : ReceiptCheckIntroEvent()
    data class DeliverySelected(val deliveryId: Long) :
        ReceiptCheckIntroEvent()
}
