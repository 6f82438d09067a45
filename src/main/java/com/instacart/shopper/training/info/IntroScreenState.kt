/*
 * Four intro screen states, ordered from INITIAL to REVIEW by ordinal.
 */
package com.instacart.shopper.training.info

enum class IntroScreenState {
    INITIAL,
    TOP_DOWN_VIEW,
    SIDE_VIEW,
    REVIEW
}
