/*
 * Per-driver client settings with a default for every field, convertible to JSON, Parcel and Java
 * serialization; the two coach mark counts are mutable in place.
 */
package com.instacart.shopper.data.driver

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class DriverClientSettings(
    val mixedMultiBatchBagPrepInstructionsExpanded: Boolean = true,
    val lastDeliveryIdWithAlcoholRefunds: Long? = null,
    var checkoutIntroMultiBatchCoachMarkCount: Int = 0,
    var checkoutBarcodeComplianceCoachMarkCount: Int = 0
) : Parcelable, Serializable
