/*
 * Maps the returns-decline deep link to an intent with no extras. The activity then uses batch id
 * -1 and the UNABLE_TO_DECLINE case.
 */
package com.instacart.shopper.returns.decline

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReturnsDeclineDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun returnsDecline(context: Context): Intent {
        return Intent(context, ReturnsDeclineActivity::class.java)
    }
}
