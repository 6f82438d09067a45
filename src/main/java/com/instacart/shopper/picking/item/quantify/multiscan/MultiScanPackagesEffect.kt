/*
 * Models the one-shot outputs of the multi-scan packages flow as a closed sealed hierarchy with
 * one subclass per kind of effect. Some subclasses carry the data the receiver needs, such as a
 * package id, a scanned barcode, or batch and delivery details. Every subclass with fields
 * hand-writes equals, hashCode and toString over all its fields in declaration order, so two
 * effects built from equal values compare equal and hash alike. The three field-less subclasses
 * add no overrides and fall back to the base class rule, under which only the runtime class
 * decides equality.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.scan.ISBarcode

sealed class MultiScanPackagesEffect {
    /**
     * Equality compares the wrapped throwable with ==, so two errors are equal when both hold null
     * or when the throwables' own equals agrees.
     */
    class Error(val error: Throwable?) : MultiScanPackagesEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            // A null throwable hashes to 0, so two errors that both hold null are equal and hash
            // alike.
            return error?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    class ScanNewPackage(
        val action: String,
        val pickedItem: ISItem?,
        val replacementItemQuantity: Double
    ) : MultiScanPackagesEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScanNewPackage) return false
            if (action != other.action) return false
            if (pickedItem != other.pickedItem) return false
            // Uses compareTo rather than != so that equality agrees with Double.hashCode: NaN
            // matches NaN, while 0.0 and -0.0 compare as different, just as their hashes differ.
            if (replacementItemQuantity.compareTo(other.replacementItemQuantity) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the field hashes in declaration order with the usual multiply-by-31 step,
            // and a null pickedItem contributes 0.
            var result = action.hashCode()
            result = 31 * result + (pickedItem?.hashCode() ?: 0)
            result = 31 * result + replacementItemQuantity.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScanNewPackage(action=$action, pickedItem=$pickedItem, replacementItemQuantity=$replacementItemQuantity)"
        }
    }

    class GoToPicking(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val isReplacing: Boolean,
        val noCustomerInteractions: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val customerFirstName: String,
        val batchRank: Int,
        val isMultiBatch: Boolean
    ) : MultiScanPackagesEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToPicking) return false

            if (batchId != other.batchId) return false
            if (deliveryId != other.deliveryId) return false
            if (orderItem != other.orderItem) return false
            if (isReplacing != other.isReplacing) return false
            if (noCustomerInteractions != other.noCustomerInteractions) return false
            if (customerHasNotificationsEnabled != other.customerHasNotificationsEnabled) return false
            if (customerFirstName != other.customerFirstName) return false
            if (batchRank != other.batchRank) return false
            if (isMultiBatch != other.isMultiBatch) return false

            return true
        }

        override fun hashCode(): Int {
            var result = batchId.hashCode()
            result = 31 * result + deliveryId.hashCode()
            result = 31 * result + (orderItem?.hashCode() ?: 0)
            result = 31 * result + isReplacing.hashCode()
            result = 31 * result + noCustomerInteractions.hashCode()
            result = 31 * result + customerHasNotificationsEnabled.hashCode()
            result = 31 * result + customerFirstName.hashCode()
            // An Int is its own hash, so batchRank is added directly.
            result = 31 * result + batchRank
            result = 31 * result + isMultiBatch.hashCode()
            return result
        }

        override fun toString(): String {
            return "GoToPicking(batchId=$batchId, deliveryId=$deliveryId, orderItem=$orderItem, isReplacing=$isReplacing, noCustomerInteractions=$noCustomerInteractions, customerHasNotificationsEnabled=$customerHasNotificationsEnabled, customerFirstName=$customerFirstName, batchRank=$batchRank, isMultiBatch=$isMultiBatch)"
        }
    }

    class VerifyPackage(val replacementItem: ISItem?, val barcode: ISBarcode) :
        MultiScanPackagesEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyPackage) return false

            if (replacementItem != other.replacementItem) return false
            if (barcode != other.barcode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = replacementItem?.hashCode() ?: 0
            result = 31 * result + barcode.hashCode()
            return result
        }

        override fun toString(): String {
            return "VerifyPackage(replacementItem=$replacementItem, barcode=$barcode)"
        }
    }

    /**
     * The flag chooses what TriggerConfirmRemove sends on confirmation: true gives a Reset event,
     * and false gives RemovePackage for packageId.
     */
    class ConfirmRemovePackage(
        val packageId: Long,
        val shouldOpenScanner: Boolean
    ) : MultiScanPackagesEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmRemovePackage) return false
            if (packageId != other.packageId) return false
            if (shouldOpenScanner != other.shouldOpenScanner) return false
            return true
        }

        override fun hashCode(): Int {
            var result = packageId.hashCode()
            result = 31 * result + shouldOpenScanner.hashCode()
            return result
        }

        override fun toString(): String {
            return "ConfirmRemovePackage(packageId=$packageId, shouldOpenScanner=$shouldOpenScanner)"
        }
    }

    /**
     * These carry no fields and rely on the base equals, so for example ConfirmBack() ==
     * ConfirmBack() is true while ConfirmBack() == Back() is false.
     */
    class ConfirmReset : MultiScanPackagesEffect()
    class ConfirmBack : MultiScanPackagesEffect()
    class Back : MultiScanPackagesEffect()

    /**
     * Compares runtime Java classes, and a null other makes the let yield null, so the result is
     * false. Subclasses that override equals replace this rule.
     */
    override fun equals(other: Any?) = this::class.java == other?.let { it::class.java }
    /**
     * Hashes the class name, so instances that are equal under the class rule also share a hash.
     */
    override fun hashCode() = this::class.java.name.hashCode()
}
