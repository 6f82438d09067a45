/*
 * Draws one weekly earnings row in the lazy list, picked by index from the item list. Index 0 is
 * labeled as the current week and every other index by its date range. The amount is the
 * preformatted string when present; otherwise it is built from cents and formatted in the
 * earning's currency. Tapping the chevron emits a row-click event with the earning and the
 * current-week flag, and a divider follows unless this is the last prior week and there is nothing
 * more to page.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.earnings.weeklysummary.R
import com.instacart.shopper.localization.formatDateRange

internal class WeeklyEarningsItem(
    private val items: List<ISWeeklyEarning>,
    private val state: EarningsState,
    private val eventReceiver: (EarningsEvent) -> Unit,
    private val currencyUtil: CurrencyUtil
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {
        val earning = items[index]
        val isCurrentWeek = index == 0
        val weekText = if (isCurrentWeek) {
            stringResource(R.string.is_earnings_current_week)
        } else {
            formatDateRange(earning.startDate, earning.endDate)
        }

        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        val adjustedAmount = earning.amount ?: run {
            // An amountCents of 1999 becomes 19.99 before it is formatted in amountCurrency.
            val amount = earning.amountCents.toDouble() / 100
            currencyUtil.formatCost(amount, earning.amountCurrency)
        }

        builder.leading(
            builder.label(weekText)
        )

        builder.trailing(
            builder.label(adjustedAmount, color = ColorSpec.SystemGrayscale60),
            DsRowSpec.TrailingOption.Icon(
                Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30),
                { eventReceiver(EarningsEvent.EarningsRowItemClicked(earning, isCurrentWeek)) }
            )
        )
        DsRow(builder.build(""))

        // No divider under the last row when there is nothing more to load
        if (index == state.priorWeeklyEarnings.lastIndex && !state.hasMoreWeeklyEarnings) return

        Divider(
            DividerSpec.SubSection(
                "week_earning_${earning}_divider",
                PaddingValues()
            )
        )
    }
}
