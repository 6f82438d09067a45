/*
 * Parcelable bundle of four Long IDs; as a data class, equality compares all four.
 */
package com.instacart.shopper.shelf.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShelfPhotoItemIdentifier(
    val batchId: Long,
    val orderDeliveryId: Long,
    val shopperOrderItemId: Long,
    val orderItemId: Long
) : Parcelable
