/*
 * Lists roulette reason values, with UNKNOWN first, and separates precondition failures by whether
 * there was a match.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredRouletteReason {
    UNKNOWN,
    NO_MATCH,
    RULESET,
    STATIC_ASSIGNMENT,
    PRECONDITION_FAILED_WITH_MATCH,
    PRECONDITION_FAILED_WITH_NO_MATCH
}
