/*
 * Exposes a static deep-link entry point, kept through code shrinking, that builds an explicit
 * Intent opening ClubMembershipActivity from the given context.
 */
package com.instacart.shopper.club.membership.navigation

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.club.membership.ClubMembershipActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object ClubMembershipDeepLinkModule {

    @ShopperDeepLink
    @Keep
    @JvmStatic
    fun clubMembership(context: Context): Intent =
        Intent(context, ClubMembershipActivity::class.java)
}
