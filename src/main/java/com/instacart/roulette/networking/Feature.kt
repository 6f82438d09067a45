package com.instacart.roulette.networking

import kotlinx.serialization.Serializable

@Serializable
data class Feature(
  val feature_name: String,
  val variant: String,
  val version: Int,
  val ruleset: String,
  val partition_key: String,
  val partition_value: String,
  val reason: String,
  val track_exposure: Boolean,
) {
  /**
   * Whether the feature was assigned by a ruleset or a static assignment. Matching is exact and
   * case-sensitive; any other reason reports matched as false.
   */
  val isMatch: Boolean
    get() = reason == "ruleset" || reason == "static_assignment"

  fun summaryProperties(count: Int): Map<String, Any> {
    // count is passed through from the caller unchanged.
    return mapOf(
      "feature" to feature_name,
      "version" to version,
      "variant" to variant,
      "count" to count,
      "matched" to isMatch
    )
  }
}
