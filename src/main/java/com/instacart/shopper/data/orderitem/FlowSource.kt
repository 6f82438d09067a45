/*
 * Identifies where a flow was entered from, as a sealed hierarchy that can be written to and
 * rebuilt from an Android Parcel. A Sequence carries a StepIndex, either at top level or nested
 * within a FlowPath, while Compliance is a singleton with no data. Each case writes its own Parcel
 * format by hand, so each CREATOR has to read fields back in the order its writeToParcel wrote
 * them.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

sealed class FlowSource : Parcelable {

    /**
     * stepIndex is open so each subclass can override it with its own constructor property,
     * keeping it in the data class's equals and copy.
     */
    sealed class Sequence(open val stepIndex: StepIndex) : FlowSource() {

        data class TopLevel(
            override val stepIndex: StepIndex
        ) : Sequence(stepIndex) {

            companion object {
               @JvmField val CREATOR: Parcelable.Creator<TopLevel> = object : Parcelable.Creator<TopLevel> {
                   // Rebuilds the StepIndex through its kotlinx.parcelize creator, which reads
                   // what the stepIndex.writeToParcel call below writes.
                   override fun createFromParcel(parcel: Parcel) = TopLevel(parcelableCreator<StepIndex>().createFromParcel(parcel))
                   override fun newArray(size: Int) = arrayOfNulls<TopLevel>(size)
               }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                stepIndex.writeToParcel(parcel, flags)
            }
        }

        data class NestedIn(
            val flowPath: FlowPath,
            override val stepIndex: StepIndex
        ) : Sequence(stepIndex) {

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<NestedIn> = object : Parcelable.Creator<NestedIn> {
                    // Reads the flowPath enum name first, then the step index; valueOf throws on
                    // an unknown name and the !! throws if the string is null.
                    override fun createFromParcel(parcel: Parcel) = NestedIn(
                        flowPath = FlowPath.valueOf(parcel.readString()!! ),
                        stepIndex = parcelableCreator<StepIndex>().createFromParcel(parcel)
                    )
                    override fun newArray(size: Int) = arrayOfNulls<NestedIn>(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(flowPath.name)
                parcel.writeInt(stepIndex.value)
            }
        }
    }

    object Compliance : FlowSource() {
        @JvmField val CREATOR: Parcelable.Creator<Compliance> = object : Parcelable.Creator<Compliance> {
            // Returns the shared instance and consumes the one int that writeToParcel writes, so
            // the parcel position moves past it.
            override fun createFromParcel(parcel: Parcel) = Compliance.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Compliance>(size)
        }

        override fun describeContents() = 0

        /**
         * Every Compliance reference compares equal, and the fixed hashCode keeps hashCode
         * consistent with that equals.
         */
        override fun equals(other: Any?) = this === other || other is Compliance
        override fun hashCode() = 1135058934
        override fun toString() = "Compliance"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
