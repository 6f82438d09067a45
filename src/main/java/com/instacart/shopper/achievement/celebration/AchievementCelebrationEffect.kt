/*
 * Effects the view model emits for the observer: leave and open a deep-link route, or just leave.
 */
package com.instacart.shopper.achievement.celebration

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class AchievementCelebrationEffect : MviEffect() {

    data class RouteEffect(val route: Route.DeepLink) : AchievementCelebrationEffect()

    class FinishActivity : AchievementCelebrationEffect()

}
