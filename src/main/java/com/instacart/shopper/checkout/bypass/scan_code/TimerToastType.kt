/*
 * Enumerates three timer toast kinds, declared in primary, secondary, tertiary order.
 */
package com.instacart.shopper.checkout.bypass.scan_code

enum class TimerToastType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
}
