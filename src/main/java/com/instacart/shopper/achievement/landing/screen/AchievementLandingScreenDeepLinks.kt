/*
 * Registers a shopper deep link that opens the achievement landing screen.
 */
package com.instacart.shopper.achievement.landing.screen

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AchievementLandingScreenDeepLinks {

    /**
     * The intent targets AchievementLandingScreenActivity and carries no extras or flags.
     */
    @ShopperDeepLink
    @JvmStatic
    fun getAchievementLandingScreen(context: Context): Intent {
        return Intent(context, AchievementLandingScreenActivity::class.java)
    }
}
