/*
 * Shared lazy-list item lambda that draws a section divider inset 16dp on both sides, so list
 * builders can reuse one definition.
 */
package com.instacart.shopper.delivery.moveitem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.SectionDivider

internal val moveItemScaffoldSectionDivider: @Composable LazyItemScope.() -> Unit = {
    SectionDivider(Modifier.padding(start = 16.dp, end = 16.dp))
}
