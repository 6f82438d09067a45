/*
 * Deep link entry that opens the scan feedback screen. The intent carries no extras, so inject
 * falls back to -1 for both ids.
 */
package com.instacart.shopper.delivery.scan.feedback

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ScanFeedbackDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun scanFeedback(context: Context): Intent {
        return Intent(context, ScanFeedbackActivity::class.java)
    }
}
