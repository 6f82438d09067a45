/*
 * Exposes a deep-link handler that opens OrderIssuesActivity; JvmStatic makes it a static method
 * that Java can call.
 */
package com.instacart.shopper.order.issues

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object OrderIssuesDeeplinks {

    @ShopperDeepLink
    @JvmStatic
    fun feedbackDetails(context: Context): Intent {
        return Intent(context, OrderIssuesActivity::class.java)
    }
}
