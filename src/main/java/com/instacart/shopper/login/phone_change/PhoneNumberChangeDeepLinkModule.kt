/*
 * Exposes a static, ShopperDeepLink-annotated factory that returns an Intent starting
 * PhoneNumberChangeActivity.
 */
package com.instacart.shopper.login.phone_change

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object PhoneNumberChangeDeepLinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun phoneNumberChange(context: Context) = Intent(context, PhoneNumberChangeActivity::class.java)
}
