/*
 * Draws the design system's sub-section divider, callable only inside a lazy grid item.
 */
package com.instacart.shopper.automate.locate.details

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

@Composable
fun LazyGridItemScope.LocateDetailsSubSectionDivider() {
    SubSectionDivider()
}
