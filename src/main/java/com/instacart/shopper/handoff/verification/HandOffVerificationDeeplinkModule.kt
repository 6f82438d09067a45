/*
 * Turns a deep link's string extras into an Intent that opens the handoff verification screen. The
 * batch and delivery ids are converted to Long values, and -1 is used when an id is missing or is
 * not a number.
 */
package com.instacart.shopper.handoff.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink

internal object HandOffVerificationDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun handOffVerificationActivity(context: Context, extras: Bundle): Intent {
        // For example, batch_id "42" becomes 42L, while "abc" or a missing key becomes -1L.
        return Intent(context, HandoffVerificationActivity::class.java)
            .putExtra("batch_id", (extras.getString("batch_id","-1")).toLongOrNull() ?: -1L)
            .putExtra("order_delivery_id", (extras.getString("order_delivery_id","-1")).toLongOrNull() ?: -1L)
    }
}
