/*
 * Describes one step of delivery instructions as a type, a state and a visibility flag, stored to
 * JSON through its generated adapter and passed between Android components as a Parcelable. State
 * decides whether the step counts as done and which color its leading icon gets, while type alone
 * decides whether the step can be retried. The parcel format writes both enums by name and the
 * flag as an int, and createFromParcel reads them back in the same order.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeliveryInstructStep(
    val type: StepType,
    val state: StepState,
    val isVisible: Boolean = true
) : Parcelable {

    /** Property form of [isDone], as callers read it. */
    val isDone: Boolean
        /**
         * The JvmName keeps this getter from clashing with isDone() in the JVM signature, since
         * both would otherwise compile to isDone().
         */
        @JvmName("isDoneValue") get() = isDone()

    fun isDone(): Boolean {
        return state == StepState.DONE
    }

    fun getLeadingIconColorSpec(): ColorSpec {
        // The when covers every StepState, so adding a state means adding a color here.
        return when (state) {
            StepState.DISABLED -> ColorSpec.SystemGrayscale60
            StepState.EXPANDED -> ColorSpec.BrandSecondaryDark
            StepState.DONE -> ColorSpec.BrandPrimaryRegular
            StepState.ERROR -> ColorSpec.brandLoyaltyRegular
        }
    }

    val canRetry: Boolean
        get() = when (type) {
            // Only these three step types can be retried, whatever their state.
            StepType.SCAN_ITEMS_BAGS,
            StepType.VERIFY_AGE_CHECK,
            StepType.CERTIFIED,
            -> true

            else -> false
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(state.name)
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInstructStep> {
        /**
         * An enum name not found in the current StepType or StepState makes valueOf throw an
         * IllegalArgumentException, so an old parcel can fail to read after an enum constant is
         * renamed.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryInstructStep {
            return DeliveryInstructStep(
                StepType.valueOf(parcel.readString()!!),
                StepState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeliveryInstructStep?> {
            return arrayOfNulls(size)
        }
    }
}
