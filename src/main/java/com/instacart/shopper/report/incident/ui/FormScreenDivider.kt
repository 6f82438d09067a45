/*
 * Supplies a lazy-list item lambda that draws a subsection-style divider, passing an empty string
 * to its spec.
 */
package com.instacart.shopper.report.incident.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

val formScreenDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(DividerSpec.SubSection(""))
}
