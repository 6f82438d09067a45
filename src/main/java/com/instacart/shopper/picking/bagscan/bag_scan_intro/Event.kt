/*
 * Inputs to the bag scan intro: screen load, navigation taps and overflow menu picks.
 * StartScanning, ShowSplash and LmdBagsReceived each name the delivery they act on.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

sealed class Event : MviEvent() {
    class ScreenLoad : Event()

    class Back : Event()

    class Next : Event()

    class StartScanning(val deliveryId: Long) : Event()

    class ShowSplash(val deliveryId: Long) : Event()

    class LmdBagsReceived(val deliveryId: Long) : Event()

    /**
     * The selected item type is nullable, so a handler can receive no type at all.
     */
    data class OverflowMenuItemSelected(val overFlowMenuItemType: OverFlowMenuItemType?) : Event()
}
