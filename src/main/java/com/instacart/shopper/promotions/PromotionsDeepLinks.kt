/*
 * Provides the promotions deep-link entry, marked with ShopperDeepLink, which returns an explicit
 * Intent that opens PromotionsActivity from the given context.
 */
package com.instacart.shopper.promotions

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.shopper.navigation.ShopperDeepLink

object PromotionsDeepLinks {
    @ShopperDeepLink
    @Keep
    @JvmStatic
    fun promotions(context: Context): Intent {
        return Intent(context, PromotionsActivity::class.java)
    }
}
