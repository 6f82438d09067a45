/*
 * Returns an explicit intent that opens SharePhotoActivity, from a function marked as a
 * ShopperDeepLink target; JvmStatic exposes it as a static method.
 */
package com.instacart.shopper.picking.item.replace

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.item.replace.oosfriction.SharePhotoActivity

object ItemReplaceDeeplinks {

    /**
     * Opens the photo sharing screen
     */
    @JvmStatic
    @ShopperDeepLink
    fun sharePhoto(context: Context): Intent {
        return Intent(context, SharePhotoActivity::class.java)
    }
}
