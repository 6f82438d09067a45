/*
 * Zero-argument callback that passes a ContactSupportClicked event to the injected consumer on
 * every call.
 */
package com.instacart.shopper.returns.get_help

internal class ContactCareSupportClick(
    private val eventConsumer: (GetHelpEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(GetHelpEvent.ContactSupportClicked())
    }
}
