/*
 * Exposes three entry points into bag staging, each building an explicit Intent for one screen:
 * the main staging flow, its intro, or the restage flow. @JvmStatic lets Java callers reach each
 * builder as a static method.
 */
package com.instacart.shopper.picking.bagstaging

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.bagstaging.intro.BagStagingIntroActivity
import com.instacart.shopper.picking.bagstaging.restage.BagRestageActivity

object BagStagingDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun bagStaging(context: Context): Intent {
        return Intent(context, BagStagingActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun bagStagingIntro(context: Context): Intent {
        return Intent(context, BagStagingIntroActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun bagStagingRestage(context: Context): Intent {
        return Intent(context, BagRestageActivity::class.java)
    }
}
