/*
 * Defines the parcelable bag-staging steps, each a subclass of an abstract base that carries a
 * fixed step name. Six of the seven subclasses hold only a selected delivery id, written as a
 * single long and read back by their CREATOR. DropOffInformation adds a title, a list of nested
 * Step entries and a current step index. The name is never parceled: each CREATOR calls the
 * subclass constructor, which supplies the name again. Each writeToParcel and its matching
 * createFromParcel must handle the fields in exactly the same order, because a Parcel stores bare
 * values in sequence.
 */
package com.instacart.shopper.picking.bagstaging

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Each subclass passes its own fixed name here. The name is left out of every equals, hashCode and
 * toString below, and it is never written to a parcel.
 */
abstract class BagStagingStep(val name: String) : Parcelable {

    class MultiBatchSplash(
        val selectedDeliveryId: Long
    ) : BagStagingStep("splash") {

        /**
         * Returns 0 because the parcel holds only a long and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the id, so createFromParcel must read exactly one long to stay in step with
         * it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A different step type with the same id is not equal, so BagLocation(5) does not
            // equal MultiBatchSplash(5).
            if (other !is MultiBatchSplash) return false
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            // Hashes the id alone, which matches equals: equal steps always produce equal hashes.
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "MultiBatchSplash(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<MultiBatchSplash> = object : Creator<MultiBatchSplash> {

                override fun createFromParcel(parcel: Parcel): MultiBatchSplash {
                    // Reads back the single long, and the constructor restores the name without
                    // any parcel data.
                    return MultiBatchSplash(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<MultiBatchSplash?> {
                    // Returns an array of the requested size filled with nulls.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class BagLocation(
        val selectedDeliveryId: Long
    ) : BagStagingStep("bag_location") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uses the same one-long layout as MultiBatchSplash, and its CREATOR reads it back the
            // same way.
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two steps are equal only if both are BagLocation and their ids match.
            if (other !is BagLocation) return false
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "BagLocation(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<BagLocation> = object : Creator<BagLocation> {

                override fun createFromParcel(parcel: Parcel): BagLocation {
                    return BagLocation(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<BagLocation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class LabelPrinting(
        val selectedDeliveryId: Long
    ) : BagStagingStep("label_printing") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A LabelPrinting is never equal to another step type, even one carrying the same
            // delivery id.
            if (other !is LabelPrinting) return false
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "LabelPrinting(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<LabelPrinting> = object : Creator<LabelPrinting> {

                override fun createFromParcel(parcel: Parcel): LabelPrinting {
                    return LabelPrinting(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<LabelPrinting?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class LabelQuantity(
        val selectedDeliveryId: Long
    ) : BagStagingStep("label_quantity") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the id. Any field added to this class would also need a matching read in
            // createFromParcel, placed in the same position.
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelQuantity) return false
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "LabelQuantity(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<LabelQuantity> = object : Creator<LabelQuantity> {

                override fun createFromParcel(parcel: Parcel): LabelQuantity {
                    return LabelQuantity(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<LabelQuantity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class LockerCode(
        val selectedDeliveryId: Long
    ) : BagStagingStep("locker_code") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality rests on the class and the id alone, following the same pattern as the
            // sibling steps.
            if (other !is LockerCode) return false
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "LockerCode(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<LockerCode> = object : Creator<LockerCode> {

                override fun createFromParcel(parcel: Parcel): LockerCode {
                    return LockerCode(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<LockerCode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Printerless(
        val selectedDeliveryId: Long
    ) : BagStagingStep("printerless") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the same single-long layout as the other id-only steps.
            dest.writeLong(selectedDeliveryId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Printerless) return false
            // Two Printerless steps are equal only when their ids match.
            return selectedDeliveryId == other.selectedDeliveryId
        }

        override fun hashCode(): Int {
            return selectedDeliveryId.hashCode()
        }

        override fun toString(): String {
            return "Printerless(selectedDeliveryId=$selectedDeliveryId)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Printerless> = object : Creator<Printerless> {

                override fun createFromParcel(parcel: Parcel): Printerless {
                    return Printerless(
                        selectedDeliveryId = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Printerless?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Drop Off Instructions
     */
    class DropOffInformation(
        val selectedDeliveryId: Long,
        val title: String,
        val steps: List<Step>,
        val currentStep: Int
    ) : BagStagingStep("drop_off_information") {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel layout is a long id, a string title, an int count, then three strings per
         * Step, then an int currentStep. For example, two steps give long, string, int 2, six
         * strings, int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(selectedDeliveryId)
            dest.writeString(title)
            // The count must come before the steps. Without it, the reader could not tell where
            // the steps end and currentStep begins.
            dest.writeInt(steps.size)
            // Each Step writes its strings inline and records no class name, so the reader must
            // rebuild each one through Step.CREATOR directly.
            steps.forEach { it.writeToParcel(dest, flags) }
            // currentStep is written last and must also be read last.
            dest.writeInt(currentStep)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DropOffInformation) return false

            if (selectedDeliveryId != other.selectedDeliveryId) return false
            if (title != other.title) return false
            // List equality compares the steps element by element with Step.equals, so the same
            // steps in a different order are not equal.
            if (steps != other.steps) return false
            if (currentStep != other.currentStep) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the field hashes with the factor 31 in declaration order, so that each
            // field contributes to the result and matches the fields compared in equals.
            var result = selectedDeliveryId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + steps.hashCode()
            result = 31 * result + currentStep.hashCode()
            return result
        }

        override fun toString(): String {
            return "DropOffInformation(selectedDeliveryId=$selectedDeliveryId, title=$title, steps=$steps, currentStep=$currentStep)"
        }

        companion object {
            @JvmField
            val CREATOR: Creator<DropOffInformation> = object : Creator<DropOffInformation> {
                override fun createFromParcel(parcel: Parcel): DropOffInformation {
                    return DropOffInformation(
                        selectedDeliveryId = parcel.readLong(),
                        title = parcel.readString()!!,
                        steps = ArrayList<Step>().apply {
                            // Reads the count first. A count of 0 gives an empty list, and the
                            // next read then goes straight to currentStep.
                            repeat(parcel.readInt()) {
                                // Each call consumes exactly three strings, leaving the parcel
                                // positioned at the next step or at currentStep.
                                add(Step.CREATOR.createFromParcel(parcel))
                            }
                        },
                        currentStep = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<DropOffInformation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A single drop-off instruction made of three non-null strings, parceled in the order
         * title, message, photoUrl.
         */
        class Step(
            val title: String,
            val message: String,
            val photoUrl: String,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // This order must match the reads in Step.CREATOR, because DropOffInformation
                // embeds these strings with no separators between them.
                dest.writeString(title)
                dest.writeString(message)
                dest.writeString(photoUrl)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Steps compare equal by value across all three strings, which is what the list
                // comparison in DropOffInformation.equals relies on.
                if (other !is Step) return false

                if (title != other.title) return false
                if (message != other.message) return false
                if (photoUrl != other.photoUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + message.hashCode()
                result = 31 * result + photoUrl.hashCode()
                return result
            }

            override fun toString(): String {
                return "Step(title=$title, message=$message, photoUrl=$photoUrl)"
            }

            companion object {
                @JvmField
                val CREATOR = object : Creator<Step> {
                    override fun createFromParcel(parcel: Parcel): Step {
                        // Reads title, message and photoUrl in write order. Each !! throws if a
                        // null string is found.
                        return Step(
                            title = parcel.readString()!!,
                            message = parcel.readString()!!,
                            photoUrl = parcel.readString()!!
                        )
                    }

                    // Returns an array of the given size with every slot null.
                    override fun newArray(size: Int): Array<Step?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
