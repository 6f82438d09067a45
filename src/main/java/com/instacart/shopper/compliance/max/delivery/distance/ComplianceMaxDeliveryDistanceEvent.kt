/*
 * Lists the inputs the screen's view model accepts: screen load, stepper changes and saves
 * carrying the stepper state, navigation requests, and dismissal of an error.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.mvi.MviEvent

sealed class ComplianceMaxDeliveryDistanceEvent : MviEvent() {
  data object ScreenLoad : ComplianceMaxDeliveryDistanceEvent()
  data class StepperStateChanged(val stepperState: StepperState) : ComplianceMaxDeliveryDistanceEvent()
  data class Save(val stepperState: StepperState) : ComplianceMaxDeliveryDistanceEvent()
  data class Navigate(val navigation: Navigation) : ComplianceMaxDeliveryDistanceEvent()
  data object DismissError : ComplianceMaxDeliveryDistanceEvent()
}
