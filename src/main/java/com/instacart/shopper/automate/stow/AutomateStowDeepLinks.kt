/*
 * Builds explicit intents for the three automated-stowing screens: stowing type, stow details and
 * stow complete. Each builder is marked as a shopper deep link, and callers only need a Context to
 * get one.
 */
package com.instacart.shopper.automate.stow

import android.content.Context
import android.content.Intent

import com.instacart.shopper.automate.stow.complete.StowCompleteActivity
import com.instacart.shopper.automate.stow.details.StowDetailsActivity
import com.instacart.shopper.automate.stow.stowingtype.StowingTypeActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object AutomateStowDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun automateStowingType(context: Context): Intent {
        return Intent(context, StowingTypeActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun automateStowDetails(context: Context): Intent {
        return Intent(context, StowDetailsActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun automateStowComplete(context: Context): Intent {
        return Intent(context, StowCompleteActivity::class.java)
    }

}
