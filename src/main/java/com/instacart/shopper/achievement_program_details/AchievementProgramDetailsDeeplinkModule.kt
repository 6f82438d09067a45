/*
 * Builds an explicit Intent that opens the details activity, exposed as a static deep-link entry
 * through @ShopperDeepLink.
 */
package com.instacart.shopper.achievement_program_details

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AchievementProgramDetailsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun achievementProgramDetails(
        context: Context,
    ): Intent {
        return Intent(context, AchievementProgramDetailsActivity::class.java)
    }
}
