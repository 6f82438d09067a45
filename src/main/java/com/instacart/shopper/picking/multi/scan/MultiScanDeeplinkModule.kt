/*
 * Deep-link entry points for the two multi-scan screens. Each returns an explicit Intent for its
 * activity with no extras, and @JvmStatic makes each a static method on the object for Java
 * callers.
 */
package com.instacart.shopper.picking.multi.scan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.multi.scan.packages.MultiScanAddPackagesActivity
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyActivity

object MultiScanDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun multiPackagesScan(context: Context): Intent {
        return Intent(context, MultiScanAddPackagesActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun multiQuantifyScan(context: Context): Intent {
        return Intent(context, MultiScanQuantifyActivity::class.java)
    }
}
