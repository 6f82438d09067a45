/*
 * Configures a section title builder so that its label is a rich label, whose text
 * SectionTitleLabelLambda takes from this FilterConfig's section_header_text.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterConfig

internal class SectionTitleSpecLambda(private val config: FilterConfig) :
    (SectionTitleSpecBuilder) -> Unit {
    override fun invoke(section: SectionTitleSpecBuilder) {
        section.label = SectionTitleSpecBuilder.richLabel(SectionTitleLabelLambda(config))
    }
}
