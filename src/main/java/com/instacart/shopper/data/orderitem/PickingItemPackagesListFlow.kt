/*
 * Holds the server-driven setup for a package-list flow: a screen, three confirmation sheets, an
 * analytics event name and weight thresholds. Moshi builds it from JSON through generated
 * adapters, and Android passes it between components through hand-written Parcelable code. Every
 * class writes its fields in a fixed order and reads them back in that same order, because Parcel
 * data is read by position. Each nullable field is written as an int flag (0 for absent, 1 for
 * present) and then its body. Each list is written as its size and then its elements. Nested
 * values write and read themselves through their own writeToParcel and CREATOR.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickingItemPackagesListFlow(
    val view: PackagesListView?,
    val validationWarningConfirmationSheet: ConfirmationSheet?,
    val deletePackageConfirmationSheet: ConfirmationSheet?,
    val dismissFlowConfirmationSheet: ConfirmationSheet?,
    val analyticsEventName: String,
    val weightThresholds: WeightThresholds?,
) : ItemMultiScanFlow, Parcelable {

    @JsonClass(generateAdapter = true)
    data class PackagesListView(
        val title: IDSTextEntity?,
        val subtitle: IDSTextEntity?,
        val pickedAmountInformation: PickedAmountInformation?,
        val validationMessages: ValidationMessages?,
        val addPackagesButton: Button?,
        val footer: Button?,
    ) : Parcelable {

        /**
         * Returning 0 means the written data holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Each of the six fields is written as a presence flag and then its body. The order title,
         * subtitle, pickedAmountInformation, validationMessages, addPackagesButton, footer must
         * match createFromParcel below, or later fields would be read from the wrong bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (title == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                title.writeToParcel(dest, flags)
            }
            if (subtitle == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                subtitle.writeToParcel(dest, flags)
            }
            if (pickedAmountInformation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                pickedAmountInformation.writeToParcel(dest, flags)
            }
            if (validationMessages == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                validationMessages.writeToParcel(dest, flags)
            }
            if (addPackagesButton == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                addPackagesButton.writeToParcel(dest, flags)
            }
            if (footer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                footer.writeToParcel(dest, flags)
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<PackagesListView> {
            override fun createFromParcel(parcel: Parcel): PackagesListView {
                // Arguments are evaluated in order, so each flag is read just before its body. For
                // example, if title is null and subtitle is present, the parcel holds 0, then 1,
                // then the subtitle's bytes, and title comes back null.
                return PackagesListView(
                    if (parcel.readInt() == 0) null else
                        parcelableCreator<IDSTextEntity>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        parcelableCreator<IDSTextEntity>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        PickedAmountInformation.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        ValidationMessages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        Button.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        Button.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Gives an array of nulls of the requested length for Parcel's array reads.
             */
            override fun newArray(size: Int): Array<PackagesListView?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class PickedAmountInformation(
        val rightAmountPicked: List<CompositeTextPart>,
        val criticalValidationIssue: List<CompositeTextPart>,
        val nonCriticalValidationIssue: List<CompositeTextPart>,
        val noPackagesPicked: List<CompositeTextPart>,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Each of the four lists is written as its size and then each part in list order. An empty
         * list writes only 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rightAmountPicked.size)
            rightAmountPicked.forEach { part ->
                part.writeToParcel(dest, flags)
            }
            dest.writeInt(criticalValidationIssue.size)
            criticalValidationIssue.forEach { part ->
                part.writeToParcel(dest, flags)
            }
            dest.writeInt(nonCriticalValidationIssue.size)
            nonCriticalValidationIssue.forEach { part ->
                part.writeToParcel(dest, flags)
            }
            dest.writeInt(noPackagesPicked.size)
            noPackagesPicked.forEach { part ->
                part.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<PickedAmountInformation> {

            /**
             * MutableList(n) runs its initializer n times in index order, and each run consumes
             * one part, so elements come back in their original order. A size of 0 yields an empty
             * list and reads nothing more. The four lists are read in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): PickedAmountInformation {
                return PickedAmountInformation(
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    },
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    },
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    },
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    }
                )
            }

            /**
             * Gives an array of nulls of the requested length for Parcel's array reads.
             */
            override fun newArray(size: Int): Array<PickedAmountInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ValidationMessages(
        val nonBlockingDefaultMessage: List<CompositeTextPart>,
        val nonBlockingMinWeightMessage: List<CompositeTextPart>,
        val blockingMessage: List<CompositeTextPart>,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Uses the same size-then-parts scheme as PickedAmountInformation, in the order default,
         * min-weight, blocking.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(nonBlockingDefaultMessage.size)
            nonBlockingDefaultMessage.forEach { part ->
                part.writeToParcel(dest, flags)
            }

            dest.writeInt(nonBlockingMinWeightMessage.size)
            nonBlockingMinWeightMessage.forEach { part ->
                part.writeToParcel(dest, flags)
            }

            dest.writeInt(blockingMessage.size)
            blockingMessage.forEach { part ->
                part.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ValidationMessages> {

            /**
             * Reads the three lists positionally. Swapping any two here or in writeToParcel would
             * silently put messages into the wrong fields.
             */
            override fun createFromParcel(parcel: Parcel): ValidationMessages {
                return ValidationMessages(
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    },
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    },
                    MutableList(parcel.readInt()) {
                        parcelableCreator<CompositeTextPart>().createFromParcel(parcel)
                    }
                )
            }

            /**
             * Gives an array of nulls of the requested length for Parcel's array reads.
             */
            override fun newArray(size: Int): Array<ValidationMessages?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class WeightThresholds(
        val minPercentageThreshold: Double?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * A threshold of 0.8 is written as int 1 followed by double 0.8. A null threshold is
         * written as int 0 alone, with no double after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (minPercentageThreshold == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(minPercentageThreshold)
            }
        }

        companion object CREATOR : Parcelable.Creator<WeightThresholds> {
            /**
             * A flag of 0 yields null without reading a double. Any other flag reads the following
             * double.
             */
            override fun createFromParcel(parcel: Parcel): WeightThresholds {
                return WeightThresholds(
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            /**
             * Gives an array of nulls of the requested length for Parcel's array reads.
             */
            override fun newArray(size: Int): Array<WeightThresholds?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the top-level order: view, the validation-warning sheet, the delete-package sheet,
     * the dismiss-flow sheet, analyticsEventName, then weightThresholds. Every nullable member
     * carries a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (view == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            view.writeToParcel(dest, flags)
        }

        if (validationWarningConfirmationSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            validationWarningConfirmationSheet.writeToParcel(dest, flags)
        }

        if (deletePackageConfirmationSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deletePackageConfirmationSheet.writeToParcel(dest, flags)
        }

        if (dismissFlowConfirmationSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dismissFlowConfirmationSheet.writeToParcel(dest, flags)
        }

        // analyticsEventName is non-null, so it is written with no presence flag. Its reader
        // therefore reads the string directly.
        dest.writeString(analyticsEventName)

        if (weightThresholds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weightThresholds.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PickingItemPackagesListFlow> {
        /**
         * The three ConfirmationSheet values are told apart only by their position, so their order
         * must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): PickingItemPackagesListFlow {
            return PickingItemPackagesListFlow(
                if (parcel.readInt() == 0) null else
                    PackagesListView.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    ConfirmationSheet.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    ConfirmationSheet.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    ConfirmationSheet.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else
                    WeightThresholds.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Gives an array of nulls of the requested length for Parcel's array reads.
         */
        override fun newArray(size: Int): Array<PickingItemPackagesListFlow?> {
            return arrayOfNulls(size)
        }
    }
}
