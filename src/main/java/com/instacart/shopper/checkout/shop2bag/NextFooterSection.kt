/*
 * Composable for an animated-visibility slot that draws the bottom area from a (showFooter,
 * overlayMessage) pair. When the flag is false nothing is drawn. Otherwise an optional message
 * card sits above a primary Next button. The button's click sends a Next event to the consumer.
 * Its loading and enabled flags come from the Shop2BagState captured at construction, so a new
 * instance is needed to reflect new state.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.utils.android.R
import kotlin.Pair

internal class NextFooterSection(
  val viewState: Shop2BagState,
  val eventConsumer: (Shop2BagEvent) -> Unit
) : @Composable (
  AnimatedVisibilityScope, Pair<
  Boolean,
  TextSpec?>) -> Unit {

  @Composable
  override operator fun invoke(
    anim: AnimatedVisibilityScope,
    state: Pair<Boolean, TextSpec?>
  ) {
    val (showFooter, overlayMessage) = state
    // Returning before any layout emits no composables, so the area stays empty while the flag is
    // false.
    if (!showFooter) return

    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
      // The card and the Spacer12 gap below it appear only for a non-null message; with null, the
      // button is the column's only child.
      overlayMessage?.let { text ->
        Card(
          modifier = Modifier.fillMaxWidth().padding(horizontal = Keyline),
          shape = RoundedCornerShape(Spacer8),
          elevation = Spacer12,
          content = SpecTextCardContent(text)
        )

        Spacer(Modifier.height(Spacer12))
      }

      // remember keyed on eventConsumer keeps one NextEventAction across recompositions and builds
      // a new one only when the consumer changes.
      ButtonFooter(
        buttonSpec = ButtonSpec(
          text = ResourceText(R.string.next),
          type = ButtonType.Primary,
          onClick = remember(eventConsumer) { NextEventAction(eventConsumer) },
          loading = viewState.loading,
          enabled = viewState.nextButtonEnabled,
        )
      )
    }
  }
}
