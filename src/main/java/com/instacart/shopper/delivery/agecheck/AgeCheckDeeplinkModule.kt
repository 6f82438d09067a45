package com.instacart.shopper.delivery.agecheck

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.navigation.ShopperDeepLink

object AgeCheckDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun ageActivity(context: Context, extras: Bundle): Intent {
        // A missing key or a non-numeric string gives -1. Storing
        // the value as a Long lets AgeCheckActivity take its Long branch.
        val batchId = extras.getString("batch_id", "-1").toLongOrNull() ?: -1L
        val deliveryId = extras.getString("order_delivery_id", "-1").toLongOrNull() ?: -1L
        return Intent(context, AgeCheckActivity::class.java)
            .putExtra("batch_id", batchId)
            .putExtra("order_delivery_id", deliveryId)
    }
}
