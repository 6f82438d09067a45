/*
 * Draws a section-style divider from the design system, shown between the banner and the staging
 * body.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
fun SectionDivider() {
    Divider(
        spec = DividerSpec.Section(
            key = ""
        )
    )
}
