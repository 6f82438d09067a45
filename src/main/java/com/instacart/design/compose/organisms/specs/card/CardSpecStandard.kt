/*
 * Holds a standard card's content: a title, an optional description and label, an optional image
 * decoration, and one or two navigation actions.
 */
package com.instacart.design.compose.organisms.specs.card

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec

sealed interface CardSpec {
  data class Standard(
      val title: ValueText,
      val description: ValueText?,
      val label: ValueText?,
      val decoration: DecorationSpec.Image?,
      val firstAction: ActionSpec.Navigation,
      val secondAction: ActionSpec.Navigation? = null,
  ) {
    /**
     * Wraps plain strings with toTextSpec and keeps a null description or label as null; it takes
     * no second action, so secondAction stays null.
     */
    constructor(
        title: String,
        description: String?,
        label: String?,
        decoration: DecorationSpec.Image?,
        firstAction: ActionSpec.Navigation,
    ) : this(
        title = title.toTextSpec(),
        description = description?.toTextSpec(),
        label = label?.toTextSpec(),
        decoration = decoration,
        firstAction = firstAction,
    )
  }
}
