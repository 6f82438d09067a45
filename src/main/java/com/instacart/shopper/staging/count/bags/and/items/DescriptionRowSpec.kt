/*
 * Row spec for a description-only row; it fills just the leading slot and sets no trailing
 * content.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

class DescriptionRowSpec(
  private val description: String,
) : (ContentRowSpecBuilder) -> Unit {
  override fun invoke(builder: ContentRowSpecBuilder) {
    builder.leading(DescriptionLeading(description))
  }
}
