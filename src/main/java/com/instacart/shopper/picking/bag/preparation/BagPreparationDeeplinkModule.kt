/*
 * Provides a static @ShopperDeepLink handler that opens BagPreparationActivity with no extras, so
 * its ids become -1 and its flags false.
 */
package com.instacart.shopper.picking.bag.preparation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BagPreparationDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun bagPreparation(context: Context): Intent {
        return Intent(context, BagPreparationActivity::class.java)
    }
}
