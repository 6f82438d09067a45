/*
 * Supplies composable lazy-list item content that renders only the design system's SectionDivider.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

internal val activeDeliverySectionDivider: @Composable LazyItemScope.() -> Unit = {
    SectionDivider()
}
