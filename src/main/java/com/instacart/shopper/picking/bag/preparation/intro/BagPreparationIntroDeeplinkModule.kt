/*
 * Exposes a ShopperDeepLink-annotated static factory that returns an explicit Intent for the intro
 * activity. It sets no extras on that Intent.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BagPreparationIntroDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun bagPreparationIntro(context: Context): Intent = Intent(
        context,
        BagPreparationIntroActivity::class.java)
}
