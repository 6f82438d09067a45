/*
 * Lists the two visual styles a Button's buttonStyle field can take.
 */
package com.instacart.shopper.data.orderitem

enum class ButtonStyle {
    PRIMARY_BUTTON, SECONDARY_BUTTON
}
