/*
 * Renders the prompt for suggesting a replacement, passing the event consumer straight to the
 * section so the section can emit ReplacementListEvents.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.ids.compose.orEmpty

internal class SuggestReplacementSectionItem(
    private val state: ReplacementListState,
    private val eventConsumer: (ReplacementListEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SuggestReplacementSection(
            formattedCount = state.customerFirstNameTextSpec.orEmpty(),
            onEvent = eventConsumer,
        )
    }
}
