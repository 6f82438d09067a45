/*
 * When invoked, emits the unselect-all event through the transformer's events callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

internal class UnselectAllCallback(
    private val impl: ConsentPreferencesTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(ConsentPreferencesEvent.UnselectAll)
    }
}
