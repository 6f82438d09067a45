/*
 * Registers a shopper deep link that resolves to an intent which starts the multi-scan weight
 * input activity.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object MultiScanWeightInputDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun multiScanWeightInput(
        context: Context
    ): Intent = Intent(context, MultiScanWeightInputActivity::class.java)
}
