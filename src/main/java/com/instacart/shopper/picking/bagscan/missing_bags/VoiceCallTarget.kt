/*
 * The three parties a voice call can be placed to from this flow.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

enum class VoiceCallTarget {
    PICKER,
    SHIFT_LEAD,
    STORE
}
