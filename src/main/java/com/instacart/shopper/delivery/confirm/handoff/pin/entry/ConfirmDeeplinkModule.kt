/*
 * Supplies a static deep-link factory that builds an explicit Intent opening the handoff PIN entry
 * activity.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ConfirmDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun confirm(context: Context): Intent {
        return Intent(context, ConfirmHandoffPinEntryActivity::class.java)
    }
}
