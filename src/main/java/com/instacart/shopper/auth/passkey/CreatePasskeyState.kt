/*
 * Immutable state for the passkey creation screen: a loading flag, optional content and an
 * optional alert. Content has a title, subtitle, a required primary action and an optional
 * alternate action, each building its event from a Context passed in at call time.
 */
package com.instacart.shopper.auth.passkey

import android.content.Context
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec

data class CreatePasskeyState(
  val isLoading: Boolean = false,
  val content: Content? = null,
  val alertSpec: AlertSpec? = null
) {
  data class Content(
    val title: ResourceText,
    val subTitle: RichTextSpec,
    val primaryAction: Action,
    val alternateAction: Action?,
  ) {
    /**
     * Because equals uses text alone, two states whose actions differ only in their event lambda
     * compare equal.
     */
    class Action(
      val text: ResourceText,
      val event: (Context) -> CreatePasskeyEvent
    ) {

      // Only the text takes part in equality; the event reference is ignored.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false
        return text == other.text
      }

      /**
       * Hashes text alone to stay consistent with equals.
       */
      override fun hashCode(): Int = text.hashCode()

      override fun toString(): String = "Action(text=$text)"
    }
  }
}
