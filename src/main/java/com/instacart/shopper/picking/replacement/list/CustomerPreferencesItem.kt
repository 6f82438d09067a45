/*
 * Shows the customer's selected replacement preferences as a composable function of LazyItemScope.
 * The preference strings are used exactly as passed in, and the heading text comes from the list
 * state.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.ids.compose.orEmpty

internal class CustomerPreferencesItem(
    private val state: ReplacementListState,
    private val customerSelectedPreferences: List<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The LazyItemScope argument is ignored, so only the constructor values feed the section.
        CustomerReplacementItemPreferences(
            formattedCount = state.customerFirstNameTextSpec.orEmpty(),
            preferences = customerSelectedPreferences,
        )
    }
}
