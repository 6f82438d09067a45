/*
 * Provides an explicit Intent that opens the bag staging locations activity, qualified with
 * ShopperDeepLink for deep link handling.
 */
package com.instacart.shopper.bag.staging.locations

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import dagger.Module
import dagger.Provides

@Module
object BagStagingLocationsDeeplinkModule {
    @ShopperDeepLink
    @Provides
    fun bagStagingLocations(context: Context): Intent = Intent(context, BagStagingLocationsActivity::class.java)
}
