/*
 * Exposes, under @ShopperDeepLink, a static builder of an extra-less intent opening
 * ForceMarkRxActivity.
 */
package com.instacart.shopper.picking.forcemark.rx

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ForceMarkRxDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun forceMarkRx(context: Context): Intent = Intent(context, ForceMarkRxActivity::class.java)
}
