/*
 * Draws one sub-section divider; ComposableSingletonsOrderItemsScaffoldKt.dividerItem delegates
 * here from inside a lazy list item.
 */
package com.instacart.shopper.returns.orderItems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

internal object ComposableSingletonsOrderItemsScaffoldKt2 {
    @Composable
    fun invoke(itemsIndexed: LazyItemScope) {
        SubSectionDivider()
    }
}
