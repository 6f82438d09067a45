/*
 * Describes an item's content (id, title, price, size, attributes, text styles and optional slots)
 * and draws it by passing itself to ItemContent inside a column. The nested Builder collects a
 * price, a title and an optional size. Its build gives the spec Standard text styles, no
 * attributes and all four slots empty. Loading is a ready-made placeholder spec made this way.
 */
package com.instacart.design.compose.organisms.specs.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.ColumnContentSlot
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.PriceSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.organisms.items.ItemContent

data class ItemContentSpec(
    val id: String,
    val title: RichTextSpec,
    val price: PriceSpec.LoadingWithDescription,
    val size: RichTextSpec?,
    val attributes: List<String>,
    val textDescriptions: ItemContentTextDescriptions,
    val topContentSlot: ContentSlot? = null,
    val priceDescriptorSlot: ContentSlot? = null,
    val titleDescriptorSlot: ContentSlot? = null,
    val bottomContentSlot: ContentSlot? = null,
) : ColumnContentSlot {

  @Composable
  override fun ColumnScope.Content() {
    ItemContent(spec = this@ItemContentSpec)
  }

  class Builder(
      private val price: PriceSpec.LoadingWithDescription,
      private val title: RichTextSpec,
  ) : ItemContentBuilder {
    private val textDescriptions: ItemContentTextDescriptions = ItemContentTextDescriptions.Standard
    var size: RichTextSpec? = null
    private val attributes: List<String> = emptyList()

    override fun setSize(size: PlaceholderText) {
      this.size = size
    }

    /**
     * An empty id is replaced by one built from the string forms of title, price and size plus the
     * attributes joined with commas, so builders with equal values give equal ids.
     */
    internal fun build(id: String): ItemContentSpec {
      val idValue = id.ifEmpty {
        "itemRow-$title $price $size ${attributes.joinToString()}"
      }

      val titleValue = title
      return ItemContentSpec(
          id = idValue,
          title = titleValue,
          size = size,
          attributes = attributes,
          price = price,
          textDescriptions = textDescriptions,
          topContentSlot = null,
          priceDescriptorSlot = null,
          titleDescriptorSlot = null,
          bottomContentSlot = null
      )
    }
  }

  companion object {
    /**
     * Passes the non-empty id "loading", so build keeps that id and does not make one from the
     * values; the title and size are placeholder texts.
     */
    val Loading: ItemContentSpec = Builder(
        price = PriceSpec.Loading,
        title = PlaceholderText(12)
    ).apply {
      setSize(PlaceholderText(6))
    }.build("loading")
  }
}
