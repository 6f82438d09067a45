/*
 * Lists the events the force-mark-bags flow accepts: screen load, a Next tap and a text input for
 * each of four entry modes, force-mark requests by index or id, overflow menu picks and back.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

sealed class Event {
    class ScreenLoad : Event()
    class BagNumberNext : Event()
    class BagBarcodeNext : Event()
    class BagCodeNext : Event()
    class BagIdNext : Event()
    data class BagNumberInput(val bagIndex: String) : Event()
    data class BagBarcodeInput(val input: String) : Event()
    data class BagCodeInput(val input: String) : Event()
    data class BagIdInput(val bagId: String) : Event()
    data class ForceMarkBag(val bagIndex: Int) : Event()
    data class ForceMarkBagById(val bagId: String) : Event()
    data class OverflowMenuItemSelected(val overFlowMenuItemType: OverFlowMenuItemType) : Event()
    class Back : Event()

    /**
     * Only plain events match by subclass alone; data events such as BagIdInput or ForceMarkBag
     * keep their generated equality over their fields.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()
}
