/*
 * Carries the outcomes the eligibility flow produces: an alert spec or null, a new expanded flag,
 * loaded eligibility or null, and a route effect to emit. Each subclass overrides equals, hashCode
 * and toString by hand to compare its single property. This gives each one value equality like a
 * data class.
 */
package com.instacart.shopper.heavy.pay.eligibility.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviResult

sealed class HeavyPayEligibilityResult : MviResult() {

  class AlertSpecResult(val alertSpec: AlertSpec?) : HeavyPayEligibilityResult() {
    override fun toString(): String =
      """AlertSpecResult(alertSpec=$alertSpec)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AlertSpecResult) return false
      return alertSpec == other.alertSpec
    }

    /**
     * For a null alertSpec, the nullable hashCode extension returns 0, so two results with no
     * alert hash alike and are also equal.
     */
    override fun hashCode(): Int = alertSpec.hashCode()
  }

  class ToggleShowAllItemsResult(val isExpanded: Boolean) : HeavyPayEligibilityResult() {
    override fun toString(): String =
      """ToggleShowAllItemsResult(isExpanded=$isExpanded)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToggleShowAllItemsResult) return false
      return isExpanded == other.isExpanded
    }

    override fun hashCode(): Int = isExpanded.hashCode()
  }

  /**
   * A null eligibility is a valid result and is never equal to a result holding a non-null one.
   */
  class EligibilityResult(val eligibility: Eligibility?) : HeavyPayEligibilityResult() {
    override fun toString(): String =
    """EligibilityResult(eligibility=$eligibility)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EligibilityResult) return false
      return eligibility == other.eligibility
    }

    /**
     * Eligibility is a data class, so equal content gives equal hashes; null hashes to 0.
     */
    override fun hashCode(): Int = eligibility.hashCode()
  }

  /**
   * Holds RouteEffect specifically, the only effect subclass, so navigation is the only effect a
   * result can carry.
   */
  class EffectResult(val effect: HeavyPayEligibilityEffect.RouteEffect) : HeavyPayEligibilityResult(){
    override fun toString(): String =
    """EffectResult(effect=$effect)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EffectResult) return false
      return effect == other.effect
    }

    override fun hashCode(): Int =  effect.hashCode()

  }
}
