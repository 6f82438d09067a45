/*
 * Lists screen action values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredScreenAction {
    UNKNOWN,
    LAUNCH,
    FOREGROUND,
    BACKGROUND,
    CLOSE
}
