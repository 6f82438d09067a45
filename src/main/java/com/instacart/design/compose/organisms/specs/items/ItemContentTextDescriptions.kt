/*
 * Groups the text styles for an item's title, price, size and attributes. Standard uses
 * BodyRegular for all four, and copy changes only the color of size and attributes to
 * SystemGrayscale60, while title and price keep BodyRegular's own color.
 */
package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextDescriptor
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class ItemContentTextDescriptions(
    val title: TextDescriptor,
    val price: TextDescriptor,
    val size: TextDescriptor,
    val attributes: TextDescriptor,
) {
  companion object {
    val Standard = ItemContentTextDescriptions(
        title = TextDescriptor(TextStyleSpec.BodyRegular),
        price = TextDescriptor(TextStyleSpec.BodyRegular),
        size = TextDescriptor(TextStyleSpec.BodyRegular.copy(color = ColorSpec.SystemGrayscale60)),
        attributes = TextDescriptor(TextStyleSpec.BodyRegular.copy(color = ColorSpec.SystemGrayscale60)),
    )
  }
}
