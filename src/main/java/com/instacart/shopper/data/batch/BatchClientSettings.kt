/*
 * Keeps client-side batch flags and sets of IDs, and carries them through Android's Parcel as well
 * as Java serialization and Moshi JSON. writeToParcel flattens the five properties in declaration
 * order, and the nested Creator, exposed through CREATOR, rebuilds them by reading the same
 * sequence back, so both sides must change together.
 */
package com.instacart.shopper.data.batch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property has a default, so the JSON adapter can still build an instance when keys are
 * absent from the input.
 */
@JsonClass(generateAdapter = true)
data class BatchClientSettings(
    val seenEducations: Set<String> = setOf(),
    val bohPromptOrderIdsChecked: Set<String> = setOf(),
    val updatedEarningsShown: Boolean = false,
    val deliveriesWithPreparedBags: Set<Long> = setOf(),
    val isItemSubOptionsEnabled: Boolean = false
) : Serializable, Parcelable {
    override fun describeContents() = 0

    // Each set is written as its size followed by its elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(seenEducations.size)
        seenEducations.forEach(this::writeString)
        writeInt(bohPromptOrderIdsChecked.size)
        bohPromptOrderIdsChecked.forEach(this::writeString)
        // Booleans travel as an int, and the creator treats any nonzero value as true.
        writeInt(if (updatedEarningsShown) 1 else 0)
        writeInt(deliveriesWithPreparedBags.size)
        deliveriesWithPreparedBags.forEach(this::writeLong)
        writeInt(if (isItemSubOptionsEnabled) 1 else 0)
    }

    /**
     * Reads must follow the exact order of writeToParcel; a field moved on one side shifts every
     * later read, for instance taking a boolean int as a set size.
     */
    class Creator : Parcelable.Creator<BatchClientSettings> {
        // Strings read back from the parcel are stored as they come, without null checks.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BatchClientSettings = with(parcel) {
            BatchClientSettings(
                seenEducations = parcel.readInt().let { count ->
                    LinkedHashSet<String?>(count).apply {
                        var i = 0
                        // Example: count 3 with elements a, b, a reads three strings but yields a
                        // two-element set.
                        while (i != count) {
                            add(parcel.readString())
                            i++
                        }
                    }
                } as Set<String>,
                bohPromptOrderIdsChecked = parcel.readInt().let { count ->
                    LinkedHashSet<String?>(count).apply {
                        var i = 0
                        while (i != count) {
                            add(parcel.readString())
                            i++
                        }
                    }
                } as Set<String>,
                updatedEarningsShown = parcel.readInt() != 0,
                deliveriesWithPreparedBags = parcel.readInt().let { count ->
                    LinkedHashSet<Long>(count).apply {
                        var i = 0
                        while (i != count) {
                            add(parcel.readLong())
                            i++
                        }
                    }
                },
                isItemSubOptionsEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BatchClientSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchClientSettings> = Creator()
    }
}
