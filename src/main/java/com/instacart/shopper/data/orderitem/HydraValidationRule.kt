/*
 * Describes one validation check: what is checked, how the threshold applies, the threshold value,
 * whether a failure is an error, and a message. A Moshi-generated adapter decodes it from JSON. It
 * can also be written to a Parcel through a hand-written writeToParcel and CREATOR, which must
 * keep the same field order, and it can be flattened into a map by toMap.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HydraValidationRule(
    val validationType: ValidationType,
    val thresholdType: ThresholdType,
    val threshold: Double,
    val isError: Boolean,
    val validationMessage: String
) : Serializable, Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HydraValidationRule> = object : Parcelable.Creator<HydraValidationRule> {
            // Reads fields in the order writeToParcel writes them; the enums are stored under
            // their constant names, not their JSON names, and valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel) = HydraValidationRule(
                validationType = ValidationType.valueOf(parcel.readString()!!),
                thresholdType = ThresholdType.valueOf(parcel.readString()!!),
                threshold = parcel.readDouble(),
                isError = parcel.readInt() != 0,
                validationMessage = parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<HydraValidationRule>(size)
        }
    }

    enum class ValidationType {
        @Json(name = "validation_type_unknown")
        VALIDATION_TYPE_UNKNOWN,
        @Json(name = "validation_type_price")
        VALIDATION_TYPE_PRICE,
        @Json(name = "validation_type_weight")
        VALIDATION_TYPE_WEIGHT,
        @Json(name = "validation_type_quantity")
        VALIDATION_TYPE_QUANTITY
    }

    enum class ThresholdType {
        @Json(name = "threshold_type_unknown")
        THRESHOLD_TYPE_UNKNOWN,
        @Json(name = "threshold_type_min")
        THRESHOLD_TYPE_MIN,
        @Json(name = "threshold_type_max")
        THRESHOLD_TYPE_MAX,
        @Json(name = "threshold_type_equal")
        THRESHOLD_TYPE_EQUAL
    }

    /**
     * Keys are snake_case. The values are the enum constants and the Boolean themselves, and
     * validationMessage is not included.
     */
    fun toMap(): Map<String, Any> = mapOf(
        "rule_type" to validationType,
        "rule_threshold_type" to thresholdType,
        "rule_threshold" to threshold,
        "is_blocking" to isError,
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validationType.name)
        parcel.writeString(thresholdType.name)
        parcel.writeDouble(threshold)
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeString(validationMessage)
    }
}
