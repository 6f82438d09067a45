/*
 * Enumerates two action kinds, BUTTON and TIMER_BUTTON, with no attached values.
 */
package com.instacart.shopper.batch.acceptance.analytics

enum class ActionType {
    BUTTON,
    TIMER_BUTTON
}
