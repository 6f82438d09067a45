/*
 * Places a sub-section divider inside a lazy list item; it takes no parameters.
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

@Composable
internal fun LazyItemScope.PickItemScaleSectionDivider() {
    SubSectionDivider()
}
