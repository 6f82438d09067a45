/*
 * Internal enum naming two slots, Swipe and Reveal.
 */
package com.instacart.shopper.ids.compose.swipetoreveal

internal enum class Slot {
    Swipe, Reveal
}
