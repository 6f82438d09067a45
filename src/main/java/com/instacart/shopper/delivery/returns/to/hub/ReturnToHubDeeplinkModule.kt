/*
 * Deep-link entry that opens the return-to-hub activity with no batch id extra, so the activity
 * reads -1.
 */
package com.instacart.shopper.delivery.returns.to.hub

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReturnToHubDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun returnToHub(context: Context): Intent {
        return Intent(context, ReturnToHubActivity::class.java)
    }
}
