/*
 * Draws a sub-section divider; the LazyItemScope receiver limits calls to lazy layout item
 * content.
 */
package com.instacart.shopper.delivery.gather.bags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

@Composable
internal fun LazyItemScope.GatherBagsSubSectionDivider() {
    SubSectionDivider()
}
