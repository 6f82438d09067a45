/*
 * Outcomes the action-required screen emits. Each carries the packet, and a button click also
 * records the mode in effect before the click.
 */
package com.instacart.shopper.checkout.bypass.action_required

sealed class ISPSBypassActionRequiredResult() {
    data class ScreenLoad(val packet: ISPSBypassActionRequiredPacket) :
        ISPSBypassActionRequiredResult()

    data class ActionConfirmed(val packet: ISPSBypassActionRequiredPacket) :
        ISPSBypassActionRequiredResult()

    data class ButtonClick(
        public val packet: ISPSBypassActionRequiredPacket,
        val priorMode: ISPSBypassActionRequiredMode,
    ) : ISPSBypassActionRequiredResult()
}
