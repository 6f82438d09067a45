/*
 * Supplies a @ShopperDeepLink Dagger binding: an explicit Intent for DigitalScaleQuantityActivity
 * with no extras set.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import dagger.Module
import dagger.Provides

@Module
object DigitalScaleQuantityDeeplinkModule {

    @ShopperDeepLink
    @Provides
    @JvmStatic
    fun digitalScaleQuantity(context: Context): Intent = Intent(context, DigitalScaleQuantityActivity::class.java)
}
