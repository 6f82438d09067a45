/*
 * Exposes a static, keep-annotated deep-link function that builds an explicit intent opening
 * HeavyPayPolicyActivity from the given context.
 */
package com.instacart.shopper.heavy.pay.policy

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object HeavyPayPolicyDeepLinkModule {

    @Keep
    @ShopperDeepLink
    @JvmStatic
    fun heavyPayPolicy(context: Context): Intent = Intent(context, HeavyPayPolicyActivity::class.java)
}
