/*
 * Inputs to the flow: screen load, button click and confirmed action, each a singleton object.
 */
package com.instacart.shopper.checkout.bypass.action_required

sealed class ISPSBypassActionRequiredEvent {
    object ScreenLoad : ISPSBypassActionRequiredEvent()
    object ButtonClick : ISPSBypassActionRequiredEvent()
    object ActionConfirmed : ISPSBypassActionRequiredEvent()
}
