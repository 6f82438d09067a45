/*
 * Inputs to the badge view model: screen load, support launch and alert removal.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.shopper.mvi.MviEvent

sealed class IdentificationBadgeEvent : MviEvent() {
  class ScreenLoad : IdentificationBadgeEvent()
  class LaunchSupport : IdentificationBadgeEvent()
  class RemoveAlert : IdentificationBadgeEvent()
}
