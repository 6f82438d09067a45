/*
 * Shows the empty-state organism with the no-item title and description strings; declared on
 * LazyGridItemScope, so it can only be placed inside a lazy grid item.
 */
package com.instacart.shopper.automate.locate.details

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.automate.locate.impl.R

@Composable
fun LazyGridItemScope.LocateDetailsEmptyState() {
    EmptyState(
        spec = EmptyStateSpec(
            title = ResourceText(R.string.locate_no_item_title),
            description = ResourceText(R.string.locate_no_item_description)
        )
    )
}
