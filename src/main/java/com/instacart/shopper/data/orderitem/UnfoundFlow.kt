/*
 * Pairs a flow version with its step list, both required with no defaults; instances can also go
 * in a Parcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowVersion
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UnfoundFlow(
    val unfoundFlowVersion: UnfoundFlowVersion,
    val unfoundFlowSteps: List<UnfoundFlowStep>,
) : Parcelable
