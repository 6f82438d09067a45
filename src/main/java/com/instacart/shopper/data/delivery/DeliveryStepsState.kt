/*
 * Holds the state and the visibility of each step type, plus a flag for using server-provided
 * steps, and survives both JSON and Parcel round trips. Each map is written to the parcel as its
 * size followed by its entries. Enums are stored by name and Booleans as 1 or 0. For example, a
 * state of {SCAN_ITEMS_BAGS→DONE}, with no visibility entries and useServerSteps false, writes 1,
 * "SCAN_ITEMS_BAGS", "DONE", 0, 0. createFromParcel must read these fields in exactly the order
 * writeToParcel writes them.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeliveryStepsState(
    val stepStates: Map<StepType, StepState> = emptyMap(),
    val stepVisibility: Map<StepType, Boolean> = emptyMap(),
    val useServerSteps: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size comes before the entries so the reader knows how many pairs follow. Each key is
     * written with its value right after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stepStates.size)
        for ((key, value) in stepStates) {
            dest.writeString(key.name)
            dest.writeString(value.name)
        }
        dest.writeInt(stepVisibility.size)
        for ((key, value) in stepVisibility) {
            dest.writeString(key.name)
            dest.writeInt(if (value) 1 else 0)
        }
        dest.writeInt(if (useServerSteps) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryStepsState> {
        override fun createFromParcel(parcel: Parcel): DeliveryStepsState {
            // The reads must come in the same order as the writes: the state map, then the
            // visibility map, then the flag. Any change to one side must be made on the other too.
            val stepsMap = parcel.readInt().let { size ->
                val map = mutableMapOf<StepType, StepState>()
                repeat(size) {
                    // An enum name not found in StepType or StepState makes valueOf throw an
                    // IllegalArgumentException, which aborts the whole read.
                    map[StepType.valueOf(parcel.readString()!!)] = StepState.valueOf(parcel.readString()!!)
                }
                map
            }
            val visibilityMap = parcel.readInt().let { size ->
                val map = mutableMapOf<StepType, Boolean>()
                repeat(size) {
                    map[StepType.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
                }
                map
            }
            // The flag is read last, because it was written after both maps.
            val useServerSteps = parcel.readInt() != 0
            return DeliveryStepsState(
                stepStates = stepsMap,
                stepVisibility = visibilityMap,
                useServerSteps = useServerSteps
            )
        }

        override fun newArray(size: Int): Array<DeliveryStepsState?> {
            return arrayOfNulls(size)
        }
    }
}
