/*
 * Offers a static factory, annotated ShopperDeepLink, that returns an Intent opening
 * CreatePasskeyActivity from the given Context.
 */
package com.instacart.shopper.auth.passkey

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PasskeyDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun createPasskey(context: Context): Intent = Intent(context, CreatePasskeyActivity::class.java)
}
