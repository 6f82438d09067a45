/*
 * A deep link entry that opens MultiScanWeightPackagesActivity. The clear-top and single-top flags
 * reuse an instance already in the task and remove the activities above it.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object MultiScanWeightPackagesDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun multiScanWeightPackages(context: Context): Intent {
        return Intent(context, MultiScanWeightPackagesActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }
}
