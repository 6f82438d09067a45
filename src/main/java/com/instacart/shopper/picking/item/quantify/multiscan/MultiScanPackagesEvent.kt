/*
 * Lists the inputs the multi-scan packages flow reacts to as a sealed hierarchy. Subclasses with a
 * payload (a first-run flag, a package id or a scanned barcode) compare, hash and print by that
 * payload, and the rest fall back to equality by runtime class. Reset and RemovePackage are the
 * events pushed into the activity's relay by TriggerReset and TriggerConfirmRemove.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.scan.ISBarcode

sealed class MultiScanPackagesEvent {
    class Load(val isFirstRun: Boolean) : MultiScanPackagesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Load) return false
            if (isFirstRun != other.isFirstRun) return false
            return true
        }

        override fun hashCode(): Int {
            return isFirstRun.hashCode()
        }

        override fun toString(): String {
            return "Load(isFirstRun=$isFirstRun)"
        }
    }

    class OrderChangeRequest : MultiScanPackagesEvent()

    class CancelScan : MultiScanPackagesEvent()

    class SubmitClick : MultiScanPackagesEvent()

    /**
     * Carries the id of the package to drop, and TriggerConfirmRemove sends it once removal is
     * confirmed without reopening the scanner.
     */
    class RemovePackage(val packageId: Long) : MultiScanPackagesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemovePackage) return false

            if (packageId != other.packageId) return false

            return true
        }

        override fun hashCode(): Int {
            return packageId.hashCode()
        }

        override fun toString(): String {
            return "RemovePackage(packageId=$packageId)"
        }
    }

    /**
     * Has the same payload as RemovePackage but only ever equals another ConfirmRemovePackage,
     * because the is-check is on this exact class.
     */
    class ConfirmRemovePackage(val packageId: Long) : MultiScanPackagesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmRemovePackage) return false

            if (packageId != other.packageId) return false

            return true
        }

        override fun hashCode(): Int {
            return packageId.hashCode()
        }

        override fun toString(): String {
            return "ConfirmRemovePackage(packageId=$packageId)"
        }
    }

    /**
     * These events carry no payload, so any two instances of the same class are equal under the
     * base equals.
     */
    class ScanPackage : MultiScanPackagesEvent()
    class Reset : MultiScanPackagesEvent()
    class ConfirmReset : MultiScanPackagesEvent()
    class Back : MultiScanPackagesEvent()
    class ConfirmBack : MultiScanPackagesEvent()

    class VerifyPackage(val barcode: ISBarcode) : MultiScanPackagesEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyPackage) return false

            if (barcode != other.barcode) return false

            return true
        }

        override fun hashCode(): Int {
            return barcode.hashCode()
        }

        override fun toString(): String {
            return "VerifyPackage(barcode=$barcode)"
        }
    }

    /**
     * Gives class-based equality to the payload-free events, and a null other yields false.
     */
    override fun equals(other: Any?) = this::class.java == other?.let { it::class.java }
    override fun hashCode() = this::class.java.name.hashCode()
}
