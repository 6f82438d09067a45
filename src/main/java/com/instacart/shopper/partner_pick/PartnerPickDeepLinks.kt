/*
 * Builds intents for the partner-pick sign-in and associate-list screens, each function marked as
 * a deep-link handler.
 */
package com.instacart.shopper.partner_pick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateListActivity
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInContainerActivity

object PartnerPickDeepLinks {

    @ShopperDeepLink
    fun signIn(context: Context, extras: Bundle): Intent {
        // Only screen_context is copied from the incoming extras; if it is absent, the extra is
        // put as null.
        return Intent(context, PartnerPickSignInContainerActivity::class.java).apply {
            putExtra(
                "screen_context",
                extras.getString("screen_context")
            )
        }
    }

    @ShopperDeepLink
    fun associateList(context: Context): Intent {
        return Intent(context, PartnerPickAssociateListActivity::class.java)
    }
}
