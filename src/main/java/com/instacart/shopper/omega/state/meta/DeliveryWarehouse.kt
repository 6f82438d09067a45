/*
 * Parcelable, Moshi-serialized holder for one required warehouse id, read from and written as the
 * warehouse_id key.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryWarehouse(
    @Json(name = "warehouse_id") val warehouseId: Long,
) : Parcelable
