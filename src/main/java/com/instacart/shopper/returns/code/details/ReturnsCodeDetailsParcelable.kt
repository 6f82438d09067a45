/*
 * Mirrors the immutable details field for field, with the same defaults, but is generated as a
 * Parcelable by Parcelize so the data can be written to an Android Parcel.
 */
package com.instacart.shopper.returns.code.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("DataClassInternal")
@Parcelize
internal data class ReturnsCodeDetailsParcelable(
    val orderDeliveryId: Long = -1,
    val deliveryTime: String = "",
    val warehouseName: String = "",
    val returnQrCode: String = "",
    val debitCardPin: String = "",
    val items: List<OrderItemDetails> = emptyList(),
) : Parcelable
