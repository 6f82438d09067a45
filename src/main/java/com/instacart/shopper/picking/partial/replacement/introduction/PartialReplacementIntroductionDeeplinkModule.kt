/*
 * Builds an Intent that opens PartialReplacementIntroductionActivity with no extras, exposed as a
 * static @ShopperDeepLink function.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PartialReplacementIntroductionDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun partialReplacementIntroduction(context: Context): Intent {
        return Intent(context, PartialReplacementIntroductionActivity::class.java)
    }
}
