/*
 * Draws one transaction history row, with the date on the leading side and the amount on the
 * trailing side. A cashout label appears under the date only when the state says instant cashout
 * icons should show.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.design.compose.molecules.specs.row.trailing.trailing
import com.instacart.shopper.earnings.cashout.R
import com.instacart.shopper.earnings.landing.EarningsState

@Composable
fun LazyItemScope.TransactionHistoryItem(
  date: String?,
  amount: String?,
  state: EarningsState,
) {
  DsRow(
    spec = RowBuilder(
      TextStyleSpec.BodyEmphasized,
      TextStyleSpec.BodyRegular,
      TextStyleSpec.BodyRegular
    ).apply {
      leading(
        label = label(date.orEmpty()),
        secondLabel = if (state.shouldShowInstantCashoutIcon) {
          label(stringResource(R.string.cashout_label))
        } else {
          null
        },
      )
      trailing(label = label(amount.orEmpty()))
    }.build("")
  )
}
