package com.instacart.design.compose.foundation

/**
 * How a shown toast was resolved.
 */
enum class ToastResult {
    Dismissed,
    ActionPerformed
}
