/*
 * Lists recovery action values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredRecoveryAction {
    UNKNOWN,
    APP_LAUNCH,
    FOREGROUND,
    NETWORK
}
