/*
 * Renders the opening status row of the payment-bypass card-scan flow as one design-system row
 * with a scan icon and an emphasized message. The message is chosen from checkoutType, and the
 * composable fills the status slot that callers compose in a column.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Suppress("FunctionName")
data class PaymentBypassInitialBarcodeStatus(
  val checkoutType: String?,
) : PaymentBypassStatusSlot {
  @Composable
  override fun Content(scope: ColumnScope) {
    // All three default label styles are regular body text, but the leading label below overrides
    // its own with the emphasized style.
    RowBuilder(
      leadingLabelStyle = TextStyleSpec.BodyRegular,
      trailingLabelStyle = TextStyleSpec.BodyRegular,
      remainingLabelStyle = TextStyleSpec.BodyRegular,
    )
      .apply {
        leading(
          label = label(
            text = if (checkoutType == "self_checkout") {
              ResourceText(R.string.payment_bypass_card_scan_status_forked_initial_message)
            } else {
              ResourceText(R.string.payment_bypass_card_scan_status_initial_message)
            },
            style = TextStyleSpec.BodyEmphasized
          ),
          option = DsRowSpec.LeadingOption.Icon(
            icon = Icons.Scan,
          )
        )
      }
      .build("")
      .let {
        DsRow(spec = it)
      }
  }
}
