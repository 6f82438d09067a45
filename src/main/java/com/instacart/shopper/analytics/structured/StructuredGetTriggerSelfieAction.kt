/*
 * Four-value enum with no fields; UNKNOWN is declared first, so its ordinal is 0.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredGetTriggerSelfieAction {
    UNKNOWN,
    START,
    SUCCESS,
    FAIL,
}
