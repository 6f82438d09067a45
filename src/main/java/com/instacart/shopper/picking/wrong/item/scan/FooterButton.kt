/*
 * Enumerates three footer button choices: hidden, replacement or refund.
 */
package com.instacart.shopper.picking.wrong.item.scan

enum class FooterButton {
    HIDDEN,
    REPLACEMENT,
    REFUND,
}
