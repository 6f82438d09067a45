/*
 * Cached feature assignment, storing version and exposure flag as Long; toString prints one field
 * per line.
 */
package com.instacart.roulette.cache

data class Feature(
  val feature_name: String,
  val variant: String,
  val version: Long,
  val ruleset: String,
  val partition_key: String,
  val partition_value: String,
  val reason: String,
  val track_exposure: Long,
) {
  /**
   * trimMargin drops the indentation before each '|' marker, leaving flush lines.
   */
  override fun toString(): String = """
  |Feature [
  |  feature_name: $feature_name
  |  variant: $variant
  |  version: $version
  |  ruleset: $ruleset
  |  partition_key: $partition_key
  |  partition_value: $partition_value
  |  reason: $reason
  |  track_exposure: $track_exposure
  |]
  """.trimMargin()
}
