/*
 * Builds the Intent that opens ReturnsCodeIntroActivity from a deep link.
 */
package com.instacart.shopper.returns.code

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.returns.code.intro.ReturnsCodeIntroActivity

object ReturnsCodeDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun returnsCodeIntro(context: Context): Intent {
        return Intent(context, ReturnsCodeIntroActivity::class.java)
    }
}
