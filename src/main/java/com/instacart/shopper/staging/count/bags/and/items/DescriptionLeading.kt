/*
 * Leading-slot builder block that adds one label and passes the text assignment to
 * DescriptionLabelBuilder.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

class DescriptionLeading(
  private val description: String,
) : (ContentRowLeadingBuilder) -> Unit {
  override fun invoke(builder: ContentRowLeadingBuilder) {
    builder.label(DescriptionLabelBuilder(description))
  }
}
