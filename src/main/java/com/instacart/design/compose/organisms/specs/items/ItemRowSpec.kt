/*
 * Describes an item row as data: an image, a column of middle content, optional trailing content
 * and an optional click callback. The companion's invoke builds a row from an image and a title,
 * running an optional lambda on a row builder before the content is built, and Loading is a ready
 * placeholder row.
 */
package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.text.PriceSpec

import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.ColumnContentSlotBuilder
import com.instacart.design.compose.atoms.CompoundColumnSlot
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.EmptyColumnContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.shopper.composite_text.spanned.SpannedRichText

/**
 * Presents a row with an image, middle column content, trailing content and/or click handling.
 */
data class ItemRowSpec(
  val id: String,
  val imageSlot: ContentSlot,
  val middleSlot: ColumnContentSlot,
  val trailingSlot: ContentSlot? = null,
  val onClick: (() -> Unit)? = null
) {
  companion object {

    /**
     * Only the id, image and middle content are set, so rows made here have no trailing slot and
     * no click handler.
     */
    operator fun invoke(
      imageSlot: ContentSlot,
      title: SpannedRichText,
      builder: (ItemRowContentBuilder.() -> Unit)? = null
    ): ItemRowSpec {
      val contentSpecBuilder = ItemContentSpec.Builder(price = PriceSpec.Loading, title = title)
      // The row builder wraps this same content builder, so edits made in the lambda take effect
      // before build runs.
      val rowBuilder = ItemRowContentBuilder(
        image = imageSlot,
        contentBuilder = contentSpecBuilder
      )
      builder?.invoke(rowBuilder)

      val content = contentSpecBuilder.build(id = "")

      // The row id is read back from the built content rather than passed in by the caller.
      return ItemRowSpec(
        id = content.id,
        imageSlot = imageSlot,
        middleSlot = content
      )
    }

    /**
     * The column gets exactly one entry, so the size check takes the single-entry branch and the
     * middle slot is ItemContentSpec.Loading itself.
     */
    val Loading = ItemRowSpec(
      id = "loading",
      imageSlot = ItemPlaceholderSpec(),
      // No content gives the empty slot, a single entry is used directly, several are combined.
      middleSlot = ColumnContentSlotBuilder()
        .apply { columnContent.add(ItemContentSpec.Loading) }
        .let { columnBuilder ->
          when (columnBuilder.columnContent.size) {
            0 -> null
            1 -> columnBuilder.columnContent.first()
            else -> CompoundColumnSlot(columnBuilder.columnContent)
          }
        } ?: EmptyColumnContentSlot
    )
  }
}
