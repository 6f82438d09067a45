/*
 * Enumerates bypass checkout fallback behaviours, listing an unknown value first.
 */
package com.instacart.shopper.picking.utils

enum class BypassCheckoutFallbackBehaviour {
    FALLBACK_BEHAVIOR_UNKNOWN,
    FALLBACK_BEHAVIOR_REGULAR_CHECKOUT,
    FALLBACK_BEHAVIOR_CANCEL_ORDER,
    TROUBLE_WITH_SCALE_SHEET
}
