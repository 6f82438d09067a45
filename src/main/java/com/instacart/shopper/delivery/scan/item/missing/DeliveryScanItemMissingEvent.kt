/*
 * Defines the events the missing-item screen sends into its MVI pipeline: screen load, error
 * dismissal and finishing.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryScanItemMissingEvent : MviEvent() {
    class ScreenLoad : DeliveryScanItemMissingEvent()
    class DismissError : DeliveryScanItemMissingEvent()
    class FinishFlow : DeliveryScanItemMissingEvent()
}
