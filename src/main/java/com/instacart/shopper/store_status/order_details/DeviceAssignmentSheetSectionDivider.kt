/*
 * Provides a lazy-list item lambda that draws a sub-section divider padded vertically by
 * SectionDividerVerticalPadding, for use inside a LazyItemScope.
 */
package com.instacart.shopper.store_status.order_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.SubSectionDivider

val deviceAssignmentSheetDivider: @Composable LazyItemScope.() -> Unit = {
    SubSectionDivider(modifier = Modifier.padding(vertical = SectionDividerVerticalPadding))
}
