/*
 * Pairs an image slot with an ItemContentSpec.Builder and passes each size change on to that
 * builder, so both builders share setSize.
 */
package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.PlaceholderText

class ItemRowContentBuilder(
    val image: ContentSlot,
    val contentBuilder: ItemContentSpec.Builder
) : ItemContentBuilder {
  override fun setSize(size: PlaceholderText) {
    contentBuilder.setSize(size)
  }
}
