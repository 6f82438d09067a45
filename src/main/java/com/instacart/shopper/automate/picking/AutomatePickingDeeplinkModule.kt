/*
 * Each @ShopperDeepLink function builds an explicit Intent for one picking screen from the
 * caller's Context: item pick, scale pick or picking complete. The Intents carry no extras or
 * flags. @JvmStatic makes the functions real static methods on the object, so Java callers can use
 * them directly.
 */
package com.instacart.shopper.automate.picking

import android.content.Context
import android.content.Intent
import com.instacart.shopper.automate.picking.complete.PickingCompleteActivity
import com.instacart.shopper.automate.picking.item.PickItemActivity
import com.instacart.shopper.automate.picking.item.scale.PickItemScaleActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object AutomatePickingDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun pickItem(context: Context): Intent = Intent(context, PickItemActivity::class.java)

    @ShopperDeepLink
    @JvmStatic
    fun pickItemScale(context: Context): Intent = Intent(context, PickItemScaleActivity::class.java)

    @ShopperDeepLink
    @JvmStatic
    fun pickingComplete(context: Context): Intent = Intent(context, PickingCompleteActivity::class.java)

    class AutomatePickingDeeplinkModuleBinding
}
