/*
 * Describes a navigation action on a card: an optional icon, its text and a click callback, with a
 * constructor that turns a plain string into text.
 */
package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.IconSlot

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec

sealed interface ActionSpec {
  data class Navigation(
    val iconSlot: IconSlot? = null,
    val text: ValueText,
    val onClick: () -> Unit,
  ) {
    constructor(
      text: String,
      onClick: () -> Unit,
    ) : this(
      text = text.toTextSpec(),
      onClick = onClick
    )
  }
}
