/*
 * Renders the design-system empty state with the view_empty string resource, used as the emptyItem
 * content in ComposableSingletonsOrderItemsScaffoldKt.
 */
package com.instacart.shopper.returns.orderItems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.returns.impl.R

internal object ComposableSingletonsOrderItemsScaffoldKt1 {
    /**
     * Must be called from a composable context.
     */
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        EmptyState(EmptyStateSpec(ResourceText(R.string.view_empty)))
    }
}
