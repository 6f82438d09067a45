/*
 * Holds banner text plus an optional action given as a plain string.
 */
package com.instacart.shopper.lfw

data class LfwBlockingBanner(
    val text: String,
    val action: Action?,
) {
    data class Action(
        val action: String
    )
}
