/*
 * Builds an explicit intent with no extras, so the opened activity reads every extra as null, key
 * included.
 */
package com.instacart.shopper.achievement.celebration

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AchievementCelebrationDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun getAchievementCelebrationActivity(context: Context): Intent {
        return Intent(context, AchievementCelebrationActivity::class.java)
    }
}
