/*
 * One-off effects of the bypass action-required flow; each is a payload-free data object, so
 * instances are compared by type alone.
 */
package com.instacart.shopper.checkout.bypass.action_required

sealed class ISPSBypassActionRequiredEffect {
    data object ShowConfirmationSheet : ISPSBypassActionRequiredEffect()
    data object RefundComplete : ISPSBypassActionRequiredEffect()
    data object NukeBatch : ISPSBypassActionRequiredEffect()
    data object Finish : ISPSBypassActionRequiredEffect()
}
