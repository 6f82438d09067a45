/*
 * Builds the Epoxy model list for a weekly earnings adjustment screen from a
 * WeeklyAdjustmentState, and sends user actions as WeeklyAdjustmentEvent values to the supplied
 * Consumer. While loading, only a full-screen loader is shown. Otherwise, when an adjustment is
 * present, sections are appended in a fixed top-to-bottom order between a top and a bottom spacer.
 * Sections whose optional data is absent are skipped by early returns. The tab and line-item
 * sections both drop breakdown entries with blank titles, so selectedTab indexes the same list in
 * each.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.design.compose.molecules.specs.row.trailing.trailing
import com.instacart.design.icon.R as IconR
import com.instacart.design.molecules.TabLayout
import com.instacart.shopper.earnings.endpoint.models.EarningsWeeklyAdjustment
import com.instacart.shopper.earnings.weeklyadjustment.epoxy.ProgressBarRowEpoxyModel
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsTabsEpoxyModel
import com.instacart.shopper.ids.shopper.iconslot.TintedResourceIconSlot
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_weeklyadjustmentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rls.EarningsHeaderEpoxyModel
import com.instacart.shopper.rls.receiptRowAppearance
import com.instacart.shopper.rls.toRows
import io.reactivex.rxjava3.functions.Consumer

/**
 * Typed2EpoxyController calls buildModels with the state and event consumer each time new data is
 * set, and replaces the whole model list every time.
 */
class WeeklyAdjustmentController(val resources: Resources) :
    Typed2EpoxyController<WeeklyAdjustmentState, Consumer<WeeklyAdjustmentEvent>>() {

    /**
     * Loading takes precedence over content. When loading is false and weeklyAdjustment is null,
     * no models are added at all.
     */
    override fun buildModels(state: WeeklyAdjustmentState, vm: Consumer<WeeklyAdjustmentEvent>) {
        if (state.loading) {
            add(
                ComposeEpoxyModel(Unit, true, FullScreenLoadingLambda).id("adjustment_loader")
            )
            // Returning here keeps any content from being built beneath the loader.
            return
        }

        state.weeklyAdjustment?.let { weeklyAdjustment ->
            addSpace(id = "header_space")
            addHeader(weeklyAdjustment)
            addAvailableTimeline(weeklyAdjustment)
            addDescription(weeklyAdjustment)
            addProgressBar(weeklyAdjustment)
            addCalculation(weeklyAdjustment)
            addCalculationDescription(weeklyAdjustment, vm)
            addBreakdownTitle(weeklyAdjustment)
            addBreakdownTabs(state, vm)
            addBreakdownReceiptLineItems(state, vm)
            addSpace(id = "footer_space")
        }
    }

    private fun addHeader(adjustment: EarningsWeeklyAdjustment) {
        // The header shows the adjustment's period as its title and details.value as the total
        // amount.
        EarningsHeaderEpoxyModel(
            titleAppearance = R.style.ds_body_medium_2_secondary,
            title = adjustment.period,
            total = adjustment.details.value,
            showTitle = true,
        ).id("adjustment_header").addTo(this)
    }

    private fun addAvailableTimeline(adjustment: EarningsWeeklyAdjustment) {
        // Without a timeline string, no row is added and no id is used.
        val timeline = adjustment.availableTimeline ?: return
        add(
            ComposeEpoxyModel(timeline, false) { _ ->
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val label = builder.label(timeline, color = ColorSpec.BrandLoyaltyRegular)
                builder.leading(
                    label,
                    DsRowSpec.LeadingOption.Icon(
                        TintedResourceIconSlot(IconR.drawable.ds_status_issue, ColorSpec.BrandLoyaltyRegular),
                        null
                    )
                )
                DsRow(builder.build(""))
            }.id("adjustment_timeline")
        )
    }

    private fun addDescription(adjustment: EarningsWeeklyAdjustment) {
        add(
            ComposeEpoxyModel(adjustment, false) { _ ->
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                builder.leading(
                    builder.label(
                        adjustment.details.description,
                        fontWeight = FontWeight.Regular
                    )
                )
                DsRow(builder.build(""))
            }.id("adjustment_description")
        )
    }

    private fun addProgressBar(adjustment: EarningsWeeklyAdjustment) {
        val details = adjustment.details
        val progressBar = details.progressBar ?: return
        // The negated comparison also rejects NaN as well as zero and negative minimums. For
        // example, 0.0 and NaN both make `0.0 > 0.0` or `NaN > 0.0` false, so neither the bar nor
        // the detail rows are added.
        if (!(progressBar.guaranteedMinimum > 0.0)) {
            return
        }
        add(
            ProgressBarRowEpoxyModel(
                progressBar.batchPayment,
                progressBar.guaranteedMinimum
            ).id("adjustment_progress_bar")
        )

        // Each entry is drawn as one row: its first item on top, its second below
        details.lineItems?.forEachIndexed { i, e ->
            val actual = e.getOrNull(0)
            // An entry with fewer than two items yields a null here.
            val max = e.getOrNull(1)

            // forEachIndexed is inline, so this return leaves addProgressBar itself. Rows already
            // added for earlier entries stay, but this entry and every later one are skipped.
            if (actual == null || max == null) {
                val team: Team? = Codeowner_sharedshopper_earnings_weeklyadjustmentimpl.CODEOWNER
                // The team's logger is used when a code owner is set. The `!!` throws if the map
                // holds no logger for that team.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("Missing Weekly adjustment progress indicator data")
                return
            }

            // Each item's style picks its own appearance. The first item's appearance styles the
            // top label and value, and the second item's appearance styles the lower pair.
            val leadingStyle = receiptRowAppearance(actual.style)
            val trailingStyle = receiptRowAppearance(max.style)

            // The model id joins the entry's index and the first item's name. For example, entry 0
            // with name "A" gives "progress_details_row_0_A". The index keeps ids distinct when
            // names repeat.
            add(
                ComposeEpoxyModel(listOf(actual, max), false) { _ ->
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    )
                    builder.leading(
                        builder.label(actual.name, style = leadingStyle.leadingStyle, color = leadingStyle.leadingColor),
                        builder.label(max.name, style = trailingStyle.leadingStyle, color = trailingStyle.leadingColor),
                    )
                    builder.trailing(
                        builder.label(actual.value, style = leadingStyle.trailingStyle, color = leadingStyle.trailingColor),
                        builder.label(max.value, style = trailingStyle.trailingStyle, color = trailingStyle.trailingColor),
                    )
                    DsRow(builder.build(""))
                }.id("progress_details_row_${i}_${actual.name}")
            )
        }
    }

    private fun addCalculation(adjustment: EarningsWeeklyAdjustment) {
        val weeklyAdjustment = adjustment.details.calculation ?: return
        // The divider is only added when a calculation exists, so a missing calculation leaves no
        // stray separator.
        addDivider(id = "pre-calculation")
        add(ComposeEpoxyModel(weeklyAdjustment, false, CalculationRowLambda).id("adjustment_calculation"))
    }

    private fun addCalculationDescription(
        adjustment: EarningsWeeklyAdjustment,
        vm: Consumer<WeeklyAdjustmentEvent>
    ) {
        // Unlike the other sections, this one has no guard. The divider, title and body are always
        // added, and calculationDescription is read without a null check.
        addDivider(id = "pre-calculation-description")

        val calculationDescription = adjustment.details.calculationDescription

        val titleSpec = SectionTitleSpec(
            "adjustment_calculation_title",
            TextStyleSpec.Title,
            ValueText(calculationDescription.title),
            null,
            null
        )
        add(ComposeEpoxyModel(titleSpec, false, SectionTitleSpecLambda).id("adjustment_calculation_title"))

        // Text and footer travel together as a Pair into one shared row lambda.
        add(ComposeEpoxyModel(Pair(calculationDescription.text, calculationDescription.footer), false, PairRowLambda).id("adjustment_calculation_body"))

        calculationDescription.action?.let { action ->
            add(
                ComposeEpoxyModel(action, false) { _ ->
                    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                    val label = builder.label(action.title, color = ColorSpec.BrandPrimaryRegular)
                    builder.leading(
                        label,
                        DsRowSpec.LeadingOption.Clickable {
                            vm.accept(WeeklyAdjustmentEvent.LearnMore(action.url))
                        }
                    )
                    DsRow(builder.build(""))
                }.id("adjustment_calculation_learn_more")
            )
        }
    }

    private fun addBreakdownTitle(adjustment: EarningsWeeklyAdjustment) {
        adjustment.breakdownTitle?.let { breakdownTitle ->
            addDivider(id = "breakdown_title_divider")
            add(ComposeEpoxyModel(breakdownTitle, false, BreakdownTitleLambda).id("breakdown_title"))
        }
    }

    private fun addBreakdownTabs(
        state: WeeklyAdjustmentState,
        vm: Consumer<WeeklyAdjustmentEvent>
    ) {
        // Blank-titled entries are dropped. If none remain, or the breakdown is null, no tabs and
        // no spacer are added.
        val breakdownList = state.weeklyAdjustment?.breakdown
            ?.filter { it.title.isNotBlank() }
            ?.takeIf(List<*>::isNotEmpty)
            ?: return

        // A size mismatch means some entries had blank titles. This is logged, but rendering
        // continues with tabs for the titled entries only.
        if (breakdownList.size != state.weeklyAdjustment?.breakdown?.size) {
            val team: Team? = Codeowner_sharedshopper_earnings_weeklyadjustmentimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(UnexpectedCombinationOfBreakdownTabsException())
        }

        // The spacer is 8dp here, narrower than the 16dp default.
        addSpace(id = "pre_tabs_space", space = 8.dp)
        val tabModels = breakdownList.map { it.title }.toList()

        // The click callback maps a position back into the filtered list. For example, titles
        // ["A", "", "B"] give tabs A and B, and tapping position 1 sends SelectTab(1, "B").
        add(
            DsTabsEpoxyModel(
                TabLayout.Model(
                    tabModels,
                    state.selectedTab,
                    { position: Int -> vm.accept(WeeklyAdjustmentEvent.SelectTab(position, breakdownList[position].title)) }
                )
            ).id("adjustment_breakdown_tabs")
        )
    }

    private fun addBreakdownReceiptLineItems(
        state: WeeklyAdjustmentState,
        vm: Consumer<WeeklyAdjustmentEvent>
    ) {
        // selectedTab indexes the breakdown list with blank-titled entries dropped, as the tabs do.
        // With no titled entry there are no tabs, and the first entry's items show. An index
        // outside the list adds no line items.
        val breakdown = state.weeklyAdjustment?.breakdown ?: return
        // With titles ["A", "", "B"] and selectedTab 1, B's items show, which matches the tab
        // callback above. With titles ["", ""], ifEmpty falls back to the full list.
        val lineItems = breakdown.filter { it.title.isNotBlank() }
            .ifEmpty { breakdown }
            .getOrNull(state.selectedTab)
            ?.lineItems ?: return

        // toRows adds the item rows to this controller. Any deep link tapped in a row is forwarded
        // as a DeepLink event.
        lineItems.toRows(controller = this, deeplinkLauncher = { link ->
            vm.accept(WeeklyAdjustmentEvent.DeepLink(link))
        })
    }

    private fun addDivider(id: String) {
        // A divider is a 12dp spacer followed by a line, with ids built from the caller's id. For
        // example, "pre-calculation" gives "pre-calculation-space" and "pre-calculation-divider",
        // so each call needs its own id to keep the models distinct.
        addSpace("$id-space", 12.dp)
        add(
            ComposeEpoxyModel(Unit, false, SectionDividerLambda).id("$id-divider")
        )
    }

    /**
     * Adds a full-width blank model of the given height, 16dp unless overridden. The caller's id
     * is used unchanged, so each call site passes its own id.
     */
    private fun addSpace(id: String, space: Dp = 16.dp) {
        add(
            ComposeEpoxyModel(Unit, false) { _ ->
                Spacer(modifier = Modifier.fillMaxWidth().height(space))
            }.id(id)
        )
    }
}
