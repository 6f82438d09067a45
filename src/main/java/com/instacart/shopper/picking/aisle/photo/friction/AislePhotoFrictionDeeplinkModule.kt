/*
 * Supplies the Intent for the aisle photo friction deep link. It carries no extras, so the
 * activity falls back to an empty name and -1 ids.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AislePhotoFrictionDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun aislePhotoFriction(context: Context): Intent =
        Intent(context, AislePhotoFrictionActivity::class.java)
}
