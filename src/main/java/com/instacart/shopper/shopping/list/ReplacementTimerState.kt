/*
 * Immutable replacement-timer state whose defaults describe a disabled, hidden timer with no end
 * time.
 */
package com.instacart.shopper.shopping.list

data class ReplacementTimerState(
  val variant: ReplacementTimerVariant = ReplacementTimerVariant.DISABLED,
  val shouldShow: Boolean = false,
  val endAt: Long? = null,
  val isEnabled: Boolean = false,
  val isV3Enabled: Boolean = false,
)
