/*
 * Turns one ISDailyEarningsInfoViewModel into the Epoxy list for a single day's earnings.
 * buildModels adds, in order, a page header with the day's total, the daily section, the details
 * section, the batch list and a closing spacer. Each private add helper adds nothing when its
 * input is null. Taps on batches, deep links and tooltips leave the controller only as events
 * posted to eventReceiver. Every model gets a fixed or index-based id, and these ids must stay
 * unique within one build.
 */
package com.instacart.shopper.earnings.day

import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.earnings.dailysummary.impl.R
import com.instacart.shopper.earnings.endpoint.models.EarningsSection
import com.instacart.shopper.earnings.endpoint.models.ISEarningBatch
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_dailysummaryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rls.EarningsHeaderFooterRowEpoxyModel
import com.instacart.shopper.rls.toRows
import com.instacart.design.R as DesignR

/**
 * paymentWeekForDelayedEarning is copied unchanged into every batch tap event, and it may be null.
 */
class EarningsDayController(
    val resources: Resources,
    val eventReceiver: ISEventReceiver<ISEarningsDayBaseEvent>,
    private val paymentWeekForDelayedEarning: String?
) : TypedEpoxyController<ISDailyEarningsInfoViewModel>() {

    /**
     * Batches are shown only for drivers treated as contractors. For any other driver a warning is
     * logged and nothing is added. When batches is null, nothing is added and nothing is logged.
     */
    private fun addBatchList(
        isContractor: Boolean,
        batches: List<ISEarningBatch>?
    ) {
        if (batches != null) {
            if (isContractor) {
                addSectionHeader("daily_batches_section",
                    resources.getString(R.string.text_batches)
                )
                // An empty list still produces the header and both spacers, but no rows.
                addBatches(batches)
            } else {
                // Prefer the codeowner team's logger, falling back to the default one
                val team: Team? = Codeowner_sharedshopper_earnings_dailysummaryimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(
                    "EarningsDayController - trying to trigger " +
                        "a non-contractor flow"
                )
            }
        }
    }

    private fun addBatches(batches: List<ISEarningBatch>) {
        addSpace("before_batches")
        // Each batch adds a row model and then, except after the last batch, a divider.
        batches.forEachIndexed { i: Int, it: ISEarningBatch ->

            val trailingOption =
                if (!it.isPending) {
                    Row.TrailingOption.Icon(
                        icon = Icons.ChevronRight,
                        onClick = {
                            eventReceiver.postEvent(
                                ISEarningsDayBaseEvent.ISEarningsDayBatchEvent(
                                    id = it.id,
                                    paymentWeekForDelayedEarning = paymentWeekForDelayedEarning
                                )
                            )
                        }
                    )
                } else null


            val row = RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY
            ).apply {
                // A missing description is shown as an empty third line instead of leaving the row
                // without one.
                leading(
                    it.title,
                    it.subtitle,
                    it.description ?: ""
                )
                trailing(
                    label(text = it.amount, hyphenationFrequency = HyphenationFrequency.FULL),
                    trailingOption
                )
            }.build("")

            DsRowEpoxyModel(
                configuration = row,
                verticalMarginResource = R.dimen.earnings_adjustment_spacing_fix
            ).apply {
                // The id comes from the list position. For example, the third batch gets
                // "daily_batch_2".
                id("daily_batch_$i")
            }.also { model -> add(model) }

            // With three batches, dividers are added below indexes 0 and 1 only, so none follows
            // the last row.
            if (i != batches.lastIndex) {
                addDivider("divider_below_batch_$i")
            }
        }

        addSpace("after_batches")
    }

    /**
     * The daily and details sections use the same helpers and differ only in their ids. The
     * distinct ids let both sections appear in one build.
     */
    private fun addDailySummary(dailySection: EarningsSection?) {
        dailySection?.let {
            addSectionHeader("daily_section_header", dailySection.sectionHeader)
            addLineItems(dailySection.lineItems, dailySection.showDividers)
            addSectionFooter("daily_section_footer", dailySection.sectionFooter)
        }
    }

    private fun addDetailsSummary(detailsSection: EarningsSection?) {
        detailsSection?.let {
            addSectionHeader("details_section_header", detailsSection.sectionHeader)
            addLineItems(detailsSection.lineItems, detailsSection.showDividers)
            addSectionFooter("details_section_footer", detailsSection.sectionFooter)
        }
    }

    private fun addDivider(id: String) {
        ComposeEpoxyModel(Unit, false) {
            SubSectionDivider()
        }.apply {
            id(id)
        }.also { add(it) }
    }

    private fun addLineItems(
        lineItems: List<List<ISEarningsLineItem>>?,
        showDividers: Boolean
    ) {
        // toRows adds its models directly to this controller. Its deep link and tooltip callbacks
        // are turned into events for eventReceiver.
        lineItems?.let {
            lineItems.toRows(
                divider = showDividers,
                controller = this@EarningsDayController,
                deeplinkLauncher = {
                    eventReceiver.postEvent(ISEarningsDayBaseEvent.LaunchDeepLink(it))
                },
                tooltipListener = {
                    eventReceiver.postEvent(ISEarningsDayBaseEvent.LaunchTooltip(it))
                }
            )
        }
    }

    /**
     * The total is shown with the large title style and 16pt spacing. If the total is null, the
     * header is left out.
     */
    private fun addPageHeader(text: String?) {
        text?.let {
            EarningsHeaderFooterRowEpoxyModel(
                text,
                DesignR.style.ds_title_large,
                SemanticColor.SYSTEM_GRAYSCALE_00,
                DesignR.dimen.ds_space_16pt
            ).apply {
                id("daily_page_header")
            }.also { add(it) }
        }
    }

    /**
     * The footer uses the small secondary body style with 16pt vertical padding.
     */
    private fun addSectionFooter(id: String, text: String?) {
        text?.let {
            EarningsHeaderFooterRowEpoxyModel(
                text = text,
                textAppearance = DesignR.style.ds_body_small_2_secondary,
                verticalPadding = DesignR.dimen.ds_space_16pt
            ).apply {
                id(id)
            }.also { add(it) }
        }
    }

    private fun addSectionHeader(id: String, text: String?) {
        text?.let {
            EarningsHeaderFooterRowEpoxyModel(
                text = text
            ).apply {
                id(id)
            }.also { add(it) }
        }
    }

    /**
     * Adds a full-width 12dp gap. This is called several times in one build, so each caller passes
     * its own id.
     */
    private fun addSpace(id: String) {
        ComposeEpoxyModel(Unit, false) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(12.dp))
        }.apply {
            id(id)
        }.also { add(it) }
    }

    override fun buildModels(vm: ISDailyEarningsInfoViewModel) {
        val dailyEarningsInfo = vm.dailyEarningsInfo
        // A totalAmount string from the server takes priority. Otherwise totalAmountCents is
        // divided by 100 and formatted with the currency; for example, 1250 cents is formatted as
        // 12.5 in totalAmountCurrency.
        addPageHeader(dailyEarningsInfo.totalAmount
            ?: vm.currencyUtil.formatCost(
                dailyEarningsInfo.totalAmountCents / 100.0,
                dailyEarningsInfo.totalAmountCurrency)
        )
        addDailySummary(dailyEarningsInfo.dailySection)
        addDetailsSummary(dailyEarningsInfo.detailsSection)
        // The driver's isApplicableForVariableWages flag decides whether the batch list is shown.
        addBatchList(vm.driver.isApplicableForVariableWages, dailyEarningsInfo.batches)
        addSpace("footer_space")
    }
}
