/*
 * Lists the inputs NotifyStoreVM accepts. The activity sends ScreenLoad and OnBack, and the others
 * carry field edits, the notify press and error dismissal.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.shopper.mvi.MviEvent

sealed class NotifyStoreEvent : MviEvent() {
  class ScreenLoad : NotifyStoreEvent()
  class OnBack : NotifyStoreEvent()
  data class FieldUpdated(val id: String, val value: String) : NotifyStoreEvent()
  class NotifyButtonPressed : NotifyStoreEvent()
  class DismissError: NotifyStoreEvent()
}
