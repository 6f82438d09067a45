/*
 * Two positions of a swipe-to-reveal element: Hidden or Revealed.
 */
package com.instacart.shopper.ids.compose.swipetoreveal

enum class SwipedState {
    Hidden, Revealed
}
