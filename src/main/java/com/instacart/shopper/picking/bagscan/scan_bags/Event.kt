/*
 * Defines the sealed set of inputs the bag-scanning screen's MVI flow receives, from screen load
 * and barcode scans to accept, decline, dispatch-call and missing-bag actions. The base class
 * makes equality depend on the class alone.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.ScanResult

import io.reactivex.rxjava3.core.Completable

sealed class Event : MviEvent() {
    // Events without their own equality are equal to any other instance of the same class.
    override fun equals(other: Any?): Boolean {
        // Null or a different subclass gives false, and a plain subclass such as ScreenLoad equals
        // any other ScreenLoad whatever its scanActions.
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * Data classes generate their own field-based equals, so lambda fields compare by
     * function-object identity.
     */
    data class AcceptOrder(val acceptOrder: () -> Completable) : Event()
    data class CallDispatch(val phoneUri: String) : Event()
    data class DeclineOrder(val declineOrder: () -> Completable) : Event()
    data class MissingBagActivityResult(val bagCountStr: String) : Event()
    data class BarcodeScanned(val scanResult: ScanResult) : Event()
    class ScreenLoad(val scanActions: ScanActions) : Event()
    /**
     * Restates class-only equality and gives a fixed toString text.
     */
    class OverflowMenuItemSelected : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is OverflowMenuItemSelected
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "OverflowMenuItemSelected(overFlowMenuItemType=null)"
        }
    }

    class ConsolidateOrder : Event()
    class ForceMarkActivityResult : Event()
    class MissingBags : Event()
    class ScanningComplete : Event()
    class RemoveAlert : Event()
    class UnableToLocate : Event()
    class UnableToScan : Event()
}
