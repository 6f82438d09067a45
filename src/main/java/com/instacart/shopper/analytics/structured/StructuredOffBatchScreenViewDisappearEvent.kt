/*
 * Screen-disappear event carrying the seconds since the screen appeared. Equality comes from both
 * fields, and the hand-written hashing and text put screenName first.
 */
package com.instacart.shopper.analytics.structured

data class StructuredOffBatchScreenViewDisappearEvent(
  val timeSinceViewAppearSeconds: Double,
  val screenName: String,
) : StructuredEvent {
  override fun hashCode(): Int {
    val result = screenName.hashCode() * 31
    return timeSinceViewAppearSeconds.hashCode() + result
  }

  override fun toString(): String =
    "StructuredOffBatchScreenViewDisappearEvent(screenName=" + screenName + ", timeSinceViewAppearSeconds=" +
      timeSinceViewAppearSeconds + ")"
}
