/*
 * Provides sample hub values: four order states, and a helper that wraps a string as composite
 * text.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText

object OrderActionsHubTestData {
  /**
   * These names match the four card kinds that the transformer handles.
   */
  enum class State {
    IN_PROGRESS,
    PENDING,
    COMPLETION,
    CANCELLED
  }

  // Wraps a plain string into a single-segment composite text.
  internal fun compositeTextSpec(value: String): CompositeTextSpec {
    return CompositeTextSpec(
      CompositeText(listOf(AttributedText(value.toTextSpec())))
    )
  }
}
