/*
 * Screen state that starts out loading, with no content, no error and a zero start time.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class RunnerOrderHandoffState(
  val isLoading: Boolean = true,
  val content: Content? = null,
  val errorContentSpec: ErrorContentSpec? = null,
  val startTimeMs: Long = 0L,
)
