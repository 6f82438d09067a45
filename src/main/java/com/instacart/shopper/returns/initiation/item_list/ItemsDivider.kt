/*
 * Draws a section divider for the item list.
 */
package com.instacart.shopper.returns.initiation.item_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
fun LazyItemScope.ItemsDivider() {
    Divider(DividerSpec.Section("items_divider"))
}
