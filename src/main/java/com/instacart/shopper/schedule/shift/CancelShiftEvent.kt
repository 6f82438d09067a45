/*
 * Immutable value holding a day string, a CancellationType and a reason.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.schedule.models.CancellationType

data class CancelShiftEvent(
  val dayToCancel: String,
  val cancellationType: CancellationType,
  val reason: String
)
