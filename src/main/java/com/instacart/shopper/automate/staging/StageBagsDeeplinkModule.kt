/*
 * Turns the annotated deep link into an explicit Intent that opens the bag-staging activity.
 */
package com.instacart.shopper.automate.staging

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object StageBagsDeeplinkModule {

    /**
     * Static, so Java callers can invoke it directly.
     */
    @JvmStatic
    @ShopperDeepLink
    fun stageBags(context: Context): Intent {
        return Intent(context, StageBagsActivity::class.java)
    }
}
