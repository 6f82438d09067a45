/*
 * Builds explicit Intents for the three break screens, one each for the landing, start-break and
 * current-break activities.
 */
package com.instacart.shopper.partner_pick_breaks

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.partner_pick_breaks.current_break.PartnerPickCurrentBreakActivity
import com.instacart.shopper.partner_pick_breaks.landing.PartnerPickBreaksLandingActivity
import com.instacart.shopper.partner_pick_breaks.start_break.PartnerPickStartBreakActivity

object PartnerPickBreaksDeepLinks {

    /**
     * JvmStatic exposes each builder as a static method on the object class, so Java callers need
     * no INSTANCE reference.
     */
    @JvmStatic
    @ShopperDeepLink
    fun partnerPickBreaksLanding(context: Context): Intent = Intent(context, PartnerPickBreaksLandingActivity::class.java)

    /**
     * Like the other two builders, this returns an Intent that names only the target activity
     * class, with no extras or flags set.
     */
    @JvmStatic
    @ShopperDeepLink
    fun partnerPickStartBreak(context: Context): Intent = Intent(context, PartnerPickStartBreakActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun partnerPickCurrentBreak(context: Context): Intent = Intent(context, PartnerPickCurrentBreakActivity::class.java)
}
