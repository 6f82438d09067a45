/*
 * Shows a savable receipt as a design-system row with a clickable, success-colored title. A click
 * reports a save request that carries the receipt's filename.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt
import com.instacart.shopper.earnings.landing.EarningsEvent

@Composable
fun LazyItemScope.SaveReceiptItem(
  receipt: SavableReceipt,
  eventReceiver: (EarningsEvent) -> Unit
) {
  // Two text styles are passed, emphasized then regular, but only a leading label is configured
  // here.
  DsRow(
    spec = RowBuilder(
      TextStyleSpec.BodyEmphasized,
      TextStyleSpec.BodyRegular
    ).apply {
      leading(
        label = label(
          receipt.title,
          color = ColorSpec.SystemSuccessRegular,
        ),
        option = DsRowSpec.LeadingOption.Clickable {
          // The event carries the filename rather than the displayed title, and the handler reads
          // that value.
          eventReceiver(EarningsEvent.SaveReceipt.OnClick(receipt.filename))
        }
      )
    }.build("")
  )
}
