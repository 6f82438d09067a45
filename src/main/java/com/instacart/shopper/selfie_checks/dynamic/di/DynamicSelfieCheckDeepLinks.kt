/*
 * Builds an explicit intent for the dynamic selfie check screen and exposes it as a static deep
 * link.
 */
package com.instacart.shopper.selfie_checks.dynamic.di

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.selfie_checks.dynamic.ui.DynamicSelfieCheckActivity

object DynamicSelfieCheckDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun dynamicSelfieCheck(context: Context): Intent {
        // Unless the caller adds the selfie check data, the activity finishes during injection.
        return Intent(context, DynamicSelfieCheckActivity::class.java)
    }
}
