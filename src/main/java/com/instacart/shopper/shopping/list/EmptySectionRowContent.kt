/*
 * Renders an empty-state block for a shopping-list section. The title and subtitle are resolved
 * through emptyStateString with the customer's first name, and the optional action is passed
 * straight through.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage

internal class EmptySectionRowContent(
    private val model: ShoppingListItemModel.EmptyState,
    private val action: EmptyStateSpec.Action?
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val title = emptyStateString(model.state.title, model.customerFirstName)
        val subtitle = emptyStateString(model.state.subtitle, model.customerFirstName)
        // A null drawable leaves the image null, so the empty state is shown without a picture.
        val image = model.state.drawable?.let { ResourceImage(it) }

        EmptyState(
            spec = EmptyStateSpec(
                title = title,
                description = subtitle,
                action = action,
                image = image
            )
        )
    }
}
