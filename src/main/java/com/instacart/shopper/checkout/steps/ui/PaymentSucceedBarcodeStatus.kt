/*
 * Renders the payment-succeeded status row of the card-scan flow: an approved icon tinted with the
 * brand primary color beside an emphasized success message. It holds no state, so every instance
 * draws the same row into the shared status-slot contract.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Suppress("FunctionName")
class PaymentSucceedBarcodeStatus : PaymentBypassStatusSlot {
  @Composable
  override fun Content(scope: ColumnScope) {
    // The regular body defaults match the initial-status row, and only the leading label is
    // overridden to emphasized.
    RowBuilder(
      leadingLabelStyle = TextStyleSpec.BodyRegular,
      trailingLabelStyle = TextStyleSpec.BodyRegular,
      remainingLabelStyle = TextStyleSpec.BodyRegular,
    )
      .apply {
        leading(
          label = label(
            text = ResourceText(R.string.payment_bypass_card_scan_status_payment_succeeded_message),
            style = TextStyleSpec.BodyEmphasized
          ),
          option = DsRowSpec.LeadingOption.Icon(
            icon = Icons.Approved.customize(ColorSpec.BrandPrimaryRegular),
          )
        )
      }
      .build("")
      .let {
        DsRow(spec = it)
      }
  }
}
