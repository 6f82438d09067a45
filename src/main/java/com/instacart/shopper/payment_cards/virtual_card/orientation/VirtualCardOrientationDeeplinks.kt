/*
 * Builds the deep-link Intent that opens the virtual card orientation screen, exposed as a static
 * method for Java callers.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object VirtualCardOrientationDeeplinks {

    @JvmStatic
    @ShopperDeepLink
    fun virtualCardOrientation(context: Context): Intent {
        return Intent(context, VirtualCardOrientationActivity::class.java)
    }
}
