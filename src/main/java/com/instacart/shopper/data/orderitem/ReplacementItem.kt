/*
 * Describes one replacement candidate: an ISItem, a deprecated quantity, attribute strings, an
 * optional amount to pick and validation rules. It travels as JSON with snake_case keys through a
 * Moshi adapter, as a Parcel, and as java.io.Serializable. The parcel layout is item, quantity,
 * attribute list, a 0/1 flag plus the amount, then a rule count followed by each rule.
 * writeToParcel and Creator.createFromParcel must keep that order in step.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReplacementItem(
    val item: ISItem,
    @Deprecated("Deprecated")
    val quantity: Double = DEFAULT_QUANTITY,
    @Json(name = "replacement_attributes")
    val replacementAttributes: List<String> = emptyList(),
    @Json(name = "amount_to_pick")
    val amountToPick: PickingAmount? = null,
    @Json(name = "validation_rules")
    val validationRules: List<HydraValidationRule> = listOf(),
) : Serializable, Parcelable {
    companion object {
        /**
         * The JSON adapter also uses this value when quantity is absent from the input.
         */
        const val DEFAULT_QUANTITY = 0.0

        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementItem> = Creator()
    }

    class Creator : Parcelable.Creator<ReplacementItem> {
        override fun createFromParcel(source: Parcel): ReplacementItem {
            val item = ISItem.CREATOR.createFromParcel(source)
            val quantity = source.readDouble()
            // The assertion holds for parcels written by writeToParcel, which always writes the
            // non-null attribute list.
            val replacementAttributes = source.createStringArrayList()!!
            // A leading 0 marks an absent amount
            val amountToPick = if (source.readInt() == 0) null else parcelableCreator<PickingAmount>().createFromParcel(source)
            // This count prefix comes from writeToParcel. It sizes the list and sets how many
            // rules are read; for example, 2 reads two HydraValidationRule records.
            val size = source.readInt()
            val validationRules = ArrayList<HydraValidationRule>(size)
            for (i in 0 until size) {
                validationRules.add(HydraValidationRule.CREATOR.createFromParcel(source))
            }
            return ReplacementItem(item, quantity, replacementAttributes, amountToPick, validationRules)
        }

        override fun newArray(size: Int): Array<ReplacementItem?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        item.writeToParcel(dest, flags)
        dest.writeDouble(quantity)
        dest.writeStringList(replacementAttributes)
        if (amountToPick == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amountToPick.writeToParcel(dest, flags)
        }
        dest.writeInt(validationRules.size)
        for (rule in validationRules) {
            rule.writeToParcel(dest, flags)
        }
    }
}
