/*
 * Sealed set of screen effects: two carry a message string, and three are data-free singleton
 * objects.
 */
package com.instacart.shopper.communication.contextual

sealed class Effect {

  object FinishEffect : Effect()

  data class SelectTemplateEffect(val message: String) : Effect()

  object SmoothScrollToFirstEffect : Effect()

  object ScrollToLastEffect: Effect()

  data class DefaultMessageEffect(val defaultMessage: String) : Effect()
}
