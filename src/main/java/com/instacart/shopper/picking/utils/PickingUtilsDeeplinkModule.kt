/*
 * Exposes a static factory, marked for deep linking, that builds an explicit intent for the viewer
 * screen with no extras.
 */
package com.instacart.shopper.picking.utils

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.utils.viewer.ViewerActivity

object PickingUtilsDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun viewerActivity(context: Context): Intent = Intent(context, ViewerActivity::class.java)
}
