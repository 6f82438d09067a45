/*
 * Renders one tappable "load more" row for the earnings list. Its click handler reads the last
 * loaded prior week from the shared state and sends a paging event with that week's start date and
 * the number of prior weeks already loaded.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.earnings.landing.impl.R

/**
 * Implements the composable lazy-item lambda type, so an instance can be passed directly as list
 * item content.
 */
internal class LoadMoreItem(
    private val state: EarningsState,
    private val eventReceiver: (EarningsEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(
                stringResource(R.string.is_earnings_load_more),
                color = ColorSpec.BrandPrimaryRegular
            )
        )

        builder.trailing(
            option = DsRowSpec.TrailingOption.Clickable {
                // An empty priorWeeklyEarnings makes lastIndex -1, so this lookup throws; with
                // five loaded weeks it reads index 4 and the event carries size 5.
                val lastEarning = state.priorWeeklyEarnings[state.priorWeeklyEarnings.lastIndex]
                eventReceiver(
                    EarningsEvent.PageNextEarnings(
                        lastEarning.startDate,
                        state.priorWeeklyEarnings.size
                    )
                )
            }
        )
        DsRow(builder.build(""))
    }
}
