/*
 * Two swipe directions: from start to end, or from end to start.
 */
package com.instacart.shopper.ids.compose.swipetoreveal

enum class SwipeDirection {
    StartToEnd, EndToStart
}
