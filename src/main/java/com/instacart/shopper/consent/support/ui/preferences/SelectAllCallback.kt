/*
 * When invoked, emits the select-all event through the transformer's events callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

internal class SelectAllCallback(
    private val impl: ConsentPreferencesTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(ConsentPreferencesEvent.SelectAll)
    }
}
