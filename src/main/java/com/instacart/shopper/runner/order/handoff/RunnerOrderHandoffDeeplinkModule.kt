/*
 * Maps a deep link, through the ShopperDeepLink-annotated static method, to an Intent for
 * RunnerOrderHandoffActivity.
 */
package com.instacart.shopper.runner.order.handoff

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object RunnerOrderHandoffDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun runnerOrderHandoff(context: Context): Intent {
        // The Intent carries no extras or flags.
        return Intent(context, RunnerOrderHandoffActivity::class.java)
    }
}
