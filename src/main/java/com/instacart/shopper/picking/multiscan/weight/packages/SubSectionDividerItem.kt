package com.instacart.shopper.picking.multiscan.weight.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

/**
 * SubSectionDivider shown below the picked info section in the List
 */
internal val subSectionDividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(
        DividerSpec.SubSection("below_picked_info")
    )
}
