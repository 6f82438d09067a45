/*
 * Two nullable switches, true unless given, mapped to the listed JSON names and passable between
 * Android components as a Parcelable.
 */
package com.instacart.shopper.data.driver

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FeatureFlags(
    @Json(name = "physical_payment_card")
    val physicalPaymentCard: Boolean? = true,
    @Json(name = "referrals")
    val referrals: Boolean? = true
) : Parcelable
