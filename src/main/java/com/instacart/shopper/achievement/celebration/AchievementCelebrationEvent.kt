/*
 * Inputs for the view model; the back handler only sends RecordCelebrationShown with a non-null
 * key, though the field type allows null.
 */
package com.instacart.shopper.achievement.celebration

import com.instacart.shopper.mvi.MviEvent

sealed class AchievementCelebrationEvent : MviEvent() {

    data class DeeplinkClickEvent(val deeplink: String) : AchievementCelebrationEvent()

    data class RecordCelebrationShown(val key: String?) : AchievementCelebrationEvent()

    class FinishActivity: AchievementCelebrationEvent()

}
