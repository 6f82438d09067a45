/*
 * Exposes two deep-link handlers that both build an explicit intent for AppHealthActivity, so
 * either link opens the same screen.
 */
package com.instacart.shopper.app.health

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.shopper.app.health.v2.AppHealthActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object HealthDashboardDeeplinkModule {
    @ShopperDeepLink
    @Keep
    @JvmStatic
    fun appHealthDeeplink(context: Context): Intent = Intent(context, AppHealthActivity::class.java)

    @ShopperDeepLink
    @JvmStatic
    fun healthDashboardDeeplink(context: Context): Intent = Intent(context, AppHealthActivity::class.java)
}
