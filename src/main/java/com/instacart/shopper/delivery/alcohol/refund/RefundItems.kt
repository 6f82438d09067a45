/*
 * Parcelable flags that pick the refund label; AlcoholRefundVM checks them in declared order, and
 * the first true one wins.
 */
package com.instacart.shopper.delivery.alcohol.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundItems(
    val isRxDelivery: Boolean,
    val hasAlcoholicItems: Boolean,
    val hasRestrictedOtcItems: Boolean,
    val hasTobaccoItems: Boolean
): Parcelable
