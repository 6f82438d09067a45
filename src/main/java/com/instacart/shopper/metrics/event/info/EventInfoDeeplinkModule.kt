/*
 * Marked as a shopper deep link, this builds an intent for EventInfoActivity with no extras, which
 * initialEvent turns into Finish.
 */
package com.instacart.shopper.metrics.event.info

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object EventInfoDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun eventInfo(context: Context): Intent = Intent(context, EventInfoActivity::class.java)
}
