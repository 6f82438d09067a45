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
   * Same fields in another positional order; the signatures differ, so positional calls stay
   * unambiguous.
   */
  constructor(
    feature_name: String,
    track_exposure: Boolean,
    variant: String,
    ruleset: String,
    partition_key: String,
    partition_value: String,
    version: Int,
    reason: String
  ): this(
    feature_name = feature_name,
    variant = variant,
    version = version,
    ruleset = ruleset,
    partition_key = partition_key,
    partition_value = partition_value,
    reason = reason,
    track_exposure = track_exposure
  )

  /**
   * Whether the feature was assigned by a ruleset or a static assignment.
   */
  fun isMatch(): Boolean {
    // Matching is exact and case-sensitive; any other reason reports matched as false.
    return (reason == "ruleset" || reason == "static_assignment")
  }

  fun summaryProperties(count: Int): Map<String, Any> {
    // count is passed through from the caller unchanged.
    return mapOf(
      "feature" to feature_name,
      "version" to version,
      "variant" to variant,
      "count" to count,
      "matched" to isMatch()
    )
  }
}
