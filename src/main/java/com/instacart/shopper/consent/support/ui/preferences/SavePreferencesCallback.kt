/*
 * When invoked, emits a save event that carries the selection set held by the transformer.
 */
package com.instacart.shopper.consent.support.ui.preferences

internal class SavePreferencesCallback(
    private val impl: ConsentPreferencesTransformerImpl,
): () -> Unit {
    override fun invoke() {
        impl.events.invoke(ConsentPreferencesEvent.SavePreferences(impl.selections))
    }
}
