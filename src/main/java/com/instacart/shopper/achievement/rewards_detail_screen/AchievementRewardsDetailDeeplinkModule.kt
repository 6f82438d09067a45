/*
 * Builds the Intent that opens the rewards detail activity for this deep link; the function takes
 * only a context, so the link passes no parameters to the screen.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import android.content.Context
import android.content.Intent

import com.instacart.shopper.achievement.rewards_detail_screen.ui.AchievementRewardsDetailActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object AchievementRewardsDetailDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun achievementRewardsDetail(
        context: Context,
    ): Intent {
        return Intent(context, AchievementRewardsDetailActivity::class.java)
    }
}
