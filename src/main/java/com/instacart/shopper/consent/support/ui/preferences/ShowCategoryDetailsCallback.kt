/*
 * When invoked, emits a show-details event for the wrapped data's category, passing only that
 * category and none of the data's other fields.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.consent.support.ui.CategorySdksData

internal class ShowCategoryDetailsCallback(
    private val impl: ConsentPreferencesTransformerImpl,
    private val category: CategorySdksData
) : () -> Unit {
    override fun invoke() {
        impl.events.invoke(ConsentPreferencesEvent.ShowCategoryDetails(category.category))
    }
}
