/*
 * Parcelable input for the refund screen, carried in intent extras and passed to the view model on
 * screen load.
 */
package com.instacart.shopper.delivery.alcohol.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlcoholRefundData(
    val deliveryId: Long,
    val batchId: Long,
    val isSeattleZone: Boolean,
    val refundItems: RefundItems,
) : Parcelable
