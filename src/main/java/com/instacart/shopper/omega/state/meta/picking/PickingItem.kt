/*
 * Describes one item to pick: its id, product codes, quantity, scanability, scan type, shelf
 * location and product details. It is mapped to JSON through Moshi's generated adapter and the
 * snake_case names in the annotations. It is also hand-written as a Parcelable, so the field order
 * in writeToParcel and in CREATOR must stay in step.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PickingItem(
    @Json(name = "shopper_order_item_id")
    val id: Long,
    @Json(name = "product_codes")
    val productCodes: List<String>,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "scannable")
    val scannable: Boolean,
    @Json(name = "scan_type")
    val scanType: ScanType,
    @Json(name = "location")
    val location: ItemLocation,
    @Json(name = "product_details")
    val details: ProductDetails
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PickingItem> {
        override fun createFromParcel(parcel: Parcel): PickingItem {
            // Fields are read in exactly the order writeToParcel writes them; adding, removing or
            // reordering a field in one place without the other corrupts every later value.
            return PickingItem(
                parcel.readLong(),
                parcel.createStringArrayList()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                ScanType.valueOf(parcel.readString()!!),
                parcelableCreator<ItemLocation>().createFromParcel(parcel),
                ProductDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PickingItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeStringList(productCodes)
        parcel.writeDouble(quantity)
        // The boolean is stored as an int, 1 or 0, and read back as any non-zero value being true.
        parcel.writeInt(if (scannable) 1 else 0)
        parcel.writeString(scanType.name)
        location.writeToParcel(parcel, flags)
        details.writeToParcel(parcel, flags)
    }
}
