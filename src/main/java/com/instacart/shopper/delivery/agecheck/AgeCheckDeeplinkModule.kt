package com.instacart.shopper.delivery.agecheck

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.navigation.ShopperDeepLink

object AgeCheckDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun ageActivity(context: Context, extras: Bundle): Intent {
        // A missing key gives -1, but a non-numeric string throws NumberFormatException. Storing
        // the value as a Long lets AgeCheckActivity take its Long branch.
        val batchId = extras.getString("batch_id", "-1").toLong()
        val deliveryId = extras.getString("order_delivery_id", "-1").toLong()
        return Intent(context, AgeCheckActivity::class.java)
            .putExtra("batch_id", batchId)
            .putExtra("order_delivery_id", deliveryId)
    }
}
