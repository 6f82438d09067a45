package com.instacart.roulette.data

/**
 * Why the server assigned a feature's variant, parsed from the feature's reason string.
 */
enum class MatchReason {
  RULESET,
  STATIC_ASSIGNMENT,
  PRECONDITION_FAILED_WITH_MATCH,
  PRECONDITION_FAILED_WITH_NO_MATCH,
  NO_MATCH,
  UNKNOWN,
}
