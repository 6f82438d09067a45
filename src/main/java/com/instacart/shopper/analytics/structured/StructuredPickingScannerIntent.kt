/*
 * Lists scanner intent values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredPickingScannerIntent {
    UNKNOWN,
    FOUND,
    FOUND_ANOTHER_PACKAGE,
    REPLACE,
    ADD,
    FOUND_PRESCRIPTION,
    DIGITAL_SCALE
}
