/*
 * Composable that renders a demo orders section title by passing the given SectionTitleSpec to
 * SectionTitle.
 */
package com.instacart.shopper.demo

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal val demoOrdersSectionTitle: @Composable (SectionTitleSpec) -> Unit = { spec ->
    SectionTitle(spec)
}
