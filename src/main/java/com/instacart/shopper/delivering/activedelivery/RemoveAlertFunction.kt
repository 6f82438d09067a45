/*
 * Maps a remove-alert event to a new remove-alert result; any other event type makes the cast
 * throw.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object RemoveAlertFunction : Function<Event, Result> {
  override fun apply(event: Event): Result {
    event as Event.RemoveAlert
    return Result.RemoveAlert()
  }
}
