/*
 * Sealed MVI results for the notify-store screen: the loaded screen data, one field's new text
 * keyed by its id, an error whose cause may be null, and three events with no payload.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.shopper.mvi.MviResult

sealed class NotifyStoreResult: MviResult() {
  data class ScreenLoad(
    val data: NotifyStoreData
  ) : NotifyStoreResult()
  data class FieldUpdated(val id: String, val value: String) : NotifyStoreResult()
  data class Error(val error: Throwable?) : NotifyStoreResult()
  class NotifyButtonPressed : NotifyStoreResult()
  class OnBackPressed: NotifyStoreResult()
  class NoOpResult(): NotifyStoreResult()
}
