/*
 * Names each kind of per-item flow and maps it to the matching step list on an ISOrderItem, so a
 * caller holding a FlowType can fetch that flow's steps from any item. Each case returns an empty
 * list when the item has no such flow. Every case is a Parcelable singleton object that writes a
 * single marker int and reads it back into the same instance. equals is overridden so that any
 * reference to a case matches that case, with a fixed hashCode to go with it.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

sealed class FlowType : Parcelable {
    /**
     * Returns this flow's steps for item; each override narrows the element type to its own step
     * class, which List's covariance allows.
     */
    abstract fun steps(item: ISOrderItem): List<FlowStep>

    object BinAssignment : FlowType() {
        override fun steps(item: ISOrderItem): List<BinAssignmentFlowStep> {
            // A null binAssignmentFlow gives an empty list, so callers get no steps rather than
            // null.
            return item.binAssignmentFlow?.steps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<BinAssignment> = object : Parcelable.Creator<BinAssignment> {
            // Returns the shared instance and consumes the marker int from writeToParcel, keeping
            // the parcel read position in line with what was written.
            override fun createFromParcel(parcel: Parcel) = BinAssignment.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<BinAssignment>(size)
        }
        // Equality is by type, not identity, and the constant hashCode stays consistent with it.
        override fun equals(other: Any?) = this === other || other is BinAssignment
        override fun hashCode() = -1196432296
        override fun toString() = "BinAssignment"
        override fun describeContents() = 0
        // The marker 1 carries no data and does not say which case was written, so the reader has
        // to know the class already, for example from the class name that Parcel.writeParcelable
        // records.
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object ItemChange : FlowType() {
        override fun steps(item: ISOrderItem): List<OrderItemChangeFlowStep> {
            // Uses itemChangeSteps, not steps; the result is empty when orderItemChangeFlow is
            // null.
            return item.orderItemChangeFlow?.itemChangeSteps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<ItemChange> = object : Parcelable.Creator<ItemChange> {
            override fun createFromParcel(parcel: Parcel) = ItemChange.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<ItemChange>(size)
        }
        override fun equals(other: Any?) = this === other || other is ItemChange
        override fun hashCode() = 1998549503
        override fun toString() = "ItemChange"
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object MultiScan : FlowType() {
        override fun steps(item: ISOrderItem): List<MultiScanPickingItemFlowStep> {
            // The result is empty when multiScanFlow is null.
            return item.multiScanFlow?.steps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<MultiScan> = object : Parcelable.Creator<MultiScan> {
            override fun createFromParcel(parcel: Parcel) = MultiScan.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<MultiScan>(size)
        }
        override fun equals(other: Any?) = this === other || other is MultiScan
        override fun hashCode() = -637706630
        override fun toString() = "MultiScan"
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object PreferencePicker : FlowType() {
        override fun steps(item: ISOrderItem): List<PreferencePickerFlowStep> {
            // The result is empty when preferencePickerFlow is null.
            return item.preferencePickerFlow?.steps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<PreferencePicker> = object : Parcelable.Creator<PreferencePicker> {
            override fun createFromParcel(parcel: Parcel) = PreferencePicker.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<PreferencePicker>(size)
        }
        override fun equals(other: Any?) = this === other || other is PreferencePicker
        override fun hashCode() = 1034861989
        override fun toString() = "PreferencePicker"
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object UnfoundFlow : FlowType() {
        override fun steps(item: ISOrderItem): List<UnfoundFlowStep> {
            // Uses unfoundFlowSteps; the result is empty when unfoundFlow is null.
            return item.unfoundFlow?.unfoundFlowSteps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<UnfoundFlow> = object : Parcelable.Creator<UnfoundFlow> {
            override fun createFromParcel(parcel: Parcel) = UnfoundFlow.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<UnfoundFlow>(size)
        }
        override fun equals(other: Any?) = this === other || other is UnfoundFlow
        override fun hashCode() = 1898062715
        override fun toString() = "UnfoundFlow"
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object PartialReplacement : FlowType() {
        override fun steps(item: ISOrderItem): List<PartialReplacementFlowStep> {
            // Uses partialReplacementSteps; the result is empty when partialReplacementFlow is
            // null.
            return item.partialReplacementFlow?.partialReplacementSteps ?: emptyList()
        }

        @JvmField val CREATOR: Parcelable.Creator<PartialReplacement> = object : Parcelable.Creator<PartialReplacement> {
            override fun createFromParcel(parcel: Parcel) = PartialReplacement.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<PartialReplacement>(size)
        }
        override fun equals(other: Any?) = this === other || other is PartialReplacement
        override fun hashCode() = 710121261
        override fun toString() = "PartialReplacement"
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

    }
}
