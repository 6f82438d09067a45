/*
 * Lays out one counter row, with the title on the left and a QuantityStepper on the right. The
 * title's source depends on the counter variant: Stow supplies a string resource id and ReportItem
 * a plain string. Stepper behaviour is left entirely to QuantityStepper, which receives the same
 * counter and event consumer.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.StowDetailsEvent

@Composable
internal fun QuantityCounter(
  eventConsumer: (StowDetailsEvent) -> Unit,
  quantityCounter: QuantityCounter
) {

  Row(
    modifier = Modifier
      .padding(horizontal = Keyline, vertical = 8.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {

    // This when is an expression with no else branch, so it compiles only because these two cases
    // cover every QuantityCounter. Any new subtype will need its own branch here.
    val titleSpec: RichTextSpec = when (quantityCounter) {
      is QuantityCounter.Stow -> ResourceText(quantityCounter.titleRes)
      is QuantityCounter.ReportItem -> ValueText(quantityCounter.title)
    }

    // Both children use weight(1f), so they split the width left after the row padding equally.
    // For a 300dp remainder, each gets 150dp, and the stepper's content then has 114dp after its
    // 36dp start padding.
    Text(modifier = Modifier.weight(1f), spec = titleSpec, textStyleSpec = TextStyleSpec.BodyRegular,)

    QuantityStepper(quantityCounter, eventConsumer, Modifier.weight(1f).padding(start = 36.dp))
  }
}

@Preview
@Composable
private fun QuantityCounterPreview() {
  // The preview uses a ReportItem, so it shows the ValueText title branch.
  PreviewThemeShopper {
    QuantityCounter(
      eventConsumer = {},
      quantityCounter = QuantityCounter.ReportItem.Other(title = "Other", quantity = 1, explanation = TextFieldValue())
    )
  }
}
