/*
 * Renders the "view more" row under the transaction history. It has a brand-colored label on the
 * left and a gray chevron on the right.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.impl.R

@Composable
fun LazyItemScope.TransactionHistoryViewAllItem(
  eventReceiver: (EarningsEvent) -> Unit
) {
  DsRow(
    spec = RowBuilder(
      TextStyleSpec.BodyEmphasized,
      TextStyleSpec.BodyRegular
    ).apply {
      // The label text comes from a string resource, resolved during composition.
      leading(label(stringResource(R.string.is_earnings_view_more), color = ColorSpec.BrandPrimaryRegular))
      // Only the chevron has a click handler, which sends TransactionHistoryViewAllClicked. The
      // leading label has no click option, so tapping the text does nothing.
      trailing(option = DsRowSpec.TrailingOption.Icon(
        icon = Icons.ChevronRight.customize(tint = ColorSpec.SystemGrayscale30),
        onClick = {
          eventReceiver(EarningsEvent.TransactionHistoryViewAllClicked)
        }
      ))
    }.build("")
  )
}
