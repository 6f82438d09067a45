/*
 * Lets callers set an item's size text through one shared builder interface.
 */
package com.instacart.design.compose.organisms.specs.items

import com.instacart.design.compose.atoms.text.PlaceholderText

interface ItemContentBuilder {
  fun setSize(size: PlaceholderText)
}
