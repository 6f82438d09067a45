/*
 * Label builder block that sets the label's text to the stored description string, unchanged.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

class DescriptionLabelBuilder(
  private val description: String,
) : (StringLabelBuilder) -> Unit {
  override fun invoke(builder: StringLabelBuilder) {
    builder.text = description
  }
}
