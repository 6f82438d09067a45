/*
 * Renders the "other" report entry: the shared QuantityCounter row for title and stepper, followed
 * by a free-text explanation field. Quantity and explanation both come from the passed Other item,
 * and the composable keeps no state of its own. Stepper taps and typed text are sent as events to
 * the same consumer, so the field only shows new text once the consumer supplies an updated item.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.StowDetailsEvent
import com.instacart.shopper.automate.stow.impl.R

@Composable
internal fun OtherQuantityCounter(
  eventConsumer: (StowDetailsEvent) -> Unit,
  other: QuantityCounter.ReportItem.Other,
) {

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Other is passed in as the counter itself, so its stepper events reach the consumer the same
    // way as any other counter.
    QuantityCounter(
      eventConsumer = eventConsumer,
      quantityCounter = other
    )

    // The explanation input only appears once some "other" quantity is reported
    if (other.quantity > 0) {
      Input(
        spec = InputSpec(
          value = other.explanation,
          onValueChange = {
            eventConsumer(StowDetailsEvent.OtherExplanationChanged(it))
          },
          hint = ResourceText(R.string.stow_details_other_hint),
          keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
        )
      )
    }
  }
}

@Preview
@Composable
private fun OtherQuantityCounterPreview() {
  PreviewThemeShopper {
    OtherQuantityCounter(
      eventConsumer = {},
      other = QuantityCounter.ReportItem.Other(title = "Other", quantity = 1, explanation = TextFieldValue())
    )
  }
}
