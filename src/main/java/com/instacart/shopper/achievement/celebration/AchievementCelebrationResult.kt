/*
 * Possible outcomes of handling a celebration event: a clicked deep link, a finish request, or
 * NoopResult, which carries no data.
 */
package com.instacart.shopper.achievement.celebration

import com.instacart.shopper.mvi.MviResult

sealed class AchievementCelebrationResult : MviResult() {

    data class DeeplinkClickResult(val deeplink: String): AchievementCelebrationResult()

    class FinishActivity : AchievementCelebrationResult()

    class NoopResult : AchievementCelebrationResult()
}
