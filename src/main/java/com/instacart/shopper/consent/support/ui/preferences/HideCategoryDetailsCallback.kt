/*
 * When invoked, emits the hide-category-details event through the transformer's events callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

internal class HideCategoryDetailsCallback(
    private val impl: ConsentPreferencesTransformerImpl,
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(ConsentPreferencesEvent.HideCategoryDetails)
    }
}
