/*
 * Holds what a recommendation toast shows and reports: an optional icon, text, a duration in
 * seconds, an optional action label and analytics data. Equality is written out by hand.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.design.icon.IconResource

/**
 *  RecommendationToast data
 */
class RecommendationToast(
  val icon: IconResource?,
  val text: String,
  val toastDurationSeconds: Int,
  val action: Action?,
  val analyticsData: Map<String, Any>,
) {

  data class Action(
    val text: String,
  )

  /**
   * Two toasts are equal only when all five fields are equal, and analyticsData is compared with
   * map equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendationToast) return false

    if (icon != other.icon) return false
    if (text != other.text) return false
    if (toastDurationSeconds != other.toastDurationSeconds) return false
    if (action != other.action) return false
    if (analyticsData != other.analyticsData) return false

    return true
  }

  /**
   * Every field checked by equals feeds into the hash, so equal toasts always hash alike.
   */
  override fun hashCode(): Int {
    var result = icon?.hashCode() ?: 0
    result = 31 * result + text.hashCode()
    result = 31 * result + toastDurationSeconds
    // background color slot, always null
    result = 31 * result
    // Hashing the action by its text agrees with Action equality, since text is its only field.
    result = 31 * result + (action?.text?.hashCode() ?: 0)
    result = 31 * result + analyticsData.hashCode()
    return result
  }

  /**
   * The string prints backgroundColor as null, matching the empty slot in hashCode.
   */
  override fun toString(): String {
    return "RecommendationToast(icon=$icon, text=$text, toastDurationSeconds=$toastDurationSeconds, backgroundColor=null, action=$action, analyticsData=$analyticsData)"
  }

}
