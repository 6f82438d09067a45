/*
 * Deep link entry that returns an intent for opening ISAddDebitCardActivity.
 */
package com.instacart.shopper.earnings.adddebitcard

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AddDebitCardDeeplinkModule {
    /**
     * JvmStatic lets Java call this on the class.
     */
    @ShopperDeepLink
    @JvmStatic
    @Suppress("unused")
    fun addDebitCard(context: Context): Intent {
        return Intent(context, ISAddDebitCardActivity::class.java)
    }
}
