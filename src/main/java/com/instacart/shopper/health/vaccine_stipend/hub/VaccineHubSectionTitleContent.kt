/*
 * Draws a hub section heading from a design-system section title spec.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

@Composable
fun VaccineHubSectionTitleContent(spec: SectionTitleSpec) {
    SectionTitle(spec)
}
