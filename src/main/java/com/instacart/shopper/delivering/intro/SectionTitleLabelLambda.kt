/*
 * Fills a rich-text label builder with the section header text from a FilterConfig;
 * SectionTitleSpecLambda passes it as the label content of a section title.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.sections.specs.label.RichTextSpecLabelBuilder
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterConfig

internal class SectionTitleLabelLambda(private val config: FilterConfig) :
    (RichTextSpecLabelBuilder) -> Unit {
    override fun invoke(label: RichTextSpecLabelBuilder) {
        label.text =
            config.section_header_text.toTextSpec()
    }
}
