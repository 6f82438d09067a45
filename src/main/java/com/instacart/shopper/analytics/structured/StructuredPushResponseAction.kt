/*
 * Lists push response action values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredPushResponseAction {
    UNKNOWN,
    OPENED,
    DISMISSED
}
