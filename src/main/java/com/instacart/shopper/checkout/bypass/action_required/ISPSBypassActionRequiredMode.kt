/*
 * Names the screen's modes: refund required, deliveries canceled, or neither.
 */
package com.instacart.shopper.checkout.bypass.action_required

enum class ISPSBypassActionRequiredMode {
    refund_required,
    deliveries_canceled,
    none
}
