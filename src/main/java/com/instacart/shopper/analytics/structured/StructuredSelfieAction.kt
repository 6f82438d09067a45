/*
 * Lists selfie action values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredSelfieAction {
    UNKNOWN,
    START,
    CANCEL,
    DONE,
    FAIL,
    ERROR
}
