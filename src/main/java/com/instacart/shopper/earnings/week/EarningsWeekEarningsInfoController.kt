/*
 * Builds an ordered list of Epoxy rows from a weekly earnings view model. The rows are spacing and
 * a total header, then weekly and details summary sections, an optional savable-receipt row, daily
 * and delayed per-day rows, and an address section. buildModels fixes that order, and each helper
 * adds models to this controller, some through the toRows extension. Taps on day rows and on the
 * receipt title are posted as events to eventReceiver. Line-item deeplinks and tooltips go to the
 * injected lambdas instead.
 */
package com.instacart.shopper.earnings.week

import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.endpoint.models.EarningsSection
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rls.EarningsHeaderEpoxyModel
import com.instacart.shopper.rls.EarningsHeaderFooterRowEpoxyModel
import com.instacart.shopper.rls.EarningsWeekRowItem
import com.instacart.shopper.rls.toRows
import java.util.TimeZone

class EarningsWeekEarningsInfoController(
    private val resources: Resources,
    val eventReceiver: ISEventReceiver<ISEarningsWeekBaseEvent>,
    private val currencyUtil: CurrencyUtil,
    private val deeplinkLauncher: (String) -> Unit,
    private val tooltipListener: (String) -> Unit
) : TypedEpoxyController<ISWeeklyEarningsInfoViewModel>() {

    /**
     * Shows the preformatted totalAmount when present; otherwise it formats totalAmountCents as
     * major units, so 12345 cents becomes 123.45 in totalAmountCurrency.
     */
    private fun addHeader(weeklyEarningsInfo: ISWeeklyEarningsInfoViewModel) {
        add(EarningsHeaderEpoxyModel(
            showTitle = false,
            total = weeklyEarningsInfo.weeklyEarningsInfo.totalAmount ?: weeklyEarningsInfo.currencyUtil.formatCost(
                weeklyEarningsInfo.weeklyEarningsInfo.totalAmountCents / 100.0,
                weeklyEarningsInfo.weeklyEarningsInfo.totalAmountCurrency
            )
        ).id("header"))
    }

    /**
     * Null text adds nothing, so a section without a header starts directly with its rows.
     */
    private fun addSectionHeader(id: String, text: String?) =
        text?.let {
            add(
                EarningsHeaderFooterRowEpoxyModel(text).id(id)
            )
        }

    /**
     * The footer uses the small secondary body style with 16pt vertical padding; null text adds
     * nothing.
     */
    private fun addSectionFooter(id: String, text: String?) {
        text?.let {
            add(
                EarningsHeaderFooterRowEpoxyModel(
                    text,
                    R.style.ds_body_small_2_secondary,
                    verticalPadding = R.dimen.ds_space_16pt
                ).id(id)
            )
        }
    }

    /**
     * Adds a full-width spacer of the given height and color; callers pass distinct ids because
     * two spacers appear in one build.
     */
    private fun addSpace(id: String, height: Dp = 16.dp, colorSpec: ColorSpec = ColorSpec.SystemGrayscale00) {
        add(
            ComposeEpoxyModel(Unit, false) {
                Spacer(
                    Modifier
                        .background(colorSpec.value(), RectangleShape)
                        .fillMaxWidth()
                        .height(height)
                )
            }.id(id)
        )
    }

    /**
     * A null section adds nothing; otherwise the header, line-item rows and footer appear in that
     * order, with the prefix keeping weekly and details ids apart.
     */
    private fun addSummarySection(idPrefix: String, summarySection: EarningsSection?) {
        summarySection?.let {
            addSectionHeader("$idPrefix-section-header", it.sectionHeader)
            // toRows adds rows to this controller and routes deeplink and tooltip taps to the
            // injected lambdas; null lineItems skip the rows but keep the header and footer.
            it.lineItems?.toRows(it.showDividers, this, deeplinkLauncher, tooltipListener)
            addSectionFooter("$idPrefix-section-footer", it.sectionFooter)
        }
    }

    /**
     * Picks the header text by isDelayed and adds the section only when the list has entries, so
     * an empty list leaves no lone header.
     */
    private fun addDailyEarningsListSection(dailyEarningsList: List<ISDailyEarning>, isDelayed: Boolean) {
        val idPrefix = if (isDelayed) "daily-section-header" else "delayed-section-header"
        val headerRes =
            if (isDelayed) com.instacart.shopper.earnings.weeklysummary.impl.R.string.is_earnings_delayedEarnings
            else com.instacart.shopper.earnings.weeklysummary.impl.R.string.is_earnings_dailyEarnings
        if(dailyEarningsList.isNotEmptyNorNull()) {
            addDailyEarningsSection(idPrefix, headerRes, dailyEarningsList, isDelayed)
        }
    }

    private fun addDailyEarningsSection(id: String, @StringRes header: Int, dailyEarningsList: List<ISDailyEarning>, isDelayed: Boolean) {
        addSectionHeader(id, resources.getString(header))
        // Flags only the final row as last, so in a three-day list index 2 gets isLastItem true.
        dailyEarningsList.forEachIndexed { index, dailyEarning ->
            addDailyEarningRow(index, dailyEarning, isDelayed, index == dailyEarningsList.lastIndex)
        }
    }

    /**
     * Uses the preformatted amount when present, else amountCents over 100, so 850 becomes 8.50;
     * the day label is resolved in the PST time zone.
     */
    private fun addDailyEarningRow(index: Int, dailyEarning: ISDailyEarning, isDelayed: Boolean, isLastItem: Boolean) {
        add(
            EarningsWeekRowItem(
                isLastItem,
                R.style.ds_body_large_1,
                R.style.ds_body_large_2_secondary,
                getShortDayOfTheWeekString(dailyEarning.date, TimeZone.getTimeZone("PST")),
                dailyEarning.amount ?: currencyUtil.formatCost(dailyEarning.amountCents / 100.0, dailyEarning.amountCurrency)
            ).apply {
                // The id includes isDelayed because both the daily and delayed lists start at
                // index 0.
                id("earnings $index with delayed=$isDelayed")
                // Posts an event carrying the tapped day and whether it came from the delayed
                // list.
                priorWeekRowClickListener = View.OnClickListener {
                    eventReceiver.postEvent(ISEarningsWeekBaseEvent.ISDailyEarningClickedEvent(dailyEarning, isDelayed))
                }
            }
        )
    }

    /**
     * A null section adds nothing; otherwise a section divider goes above the address rows, which
     * toRows builds with only an id and this controller.
     */
    private fun addAddressSection(addressSection: EarningsSection?) {
        addressSection?.let {
            val idPrefix = "address"
            add(
                ComposeEpoxyModel(Unit, false) {
                    Divider(spec = DividerSpec.Section(idPrefix))
                }.id("address-divider")
            )
            addressSection.lineItems?.toRows(id = idPrefix, controller = this)
        }
    }

    private fun addSavableReceipt(savableReceipt: SavableReceipt?) {
        // Returns early when there is no receipt, so no row is added.
        savableReceipt?:return
        add(
          ComposeEpoxyModel(savableReceipt, false) { receipt ->
              DsRow(
                  spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                      val title = label(
                          savableReceipt.title,
                          color = ColorSpec.SystemSuccessRegular
                      )
                      // Keyed on the controller and receipt, so the same click lambda is reused
                      // across recompositions until either changes.
                      val onClick = remember(this@EarningsWeekEarningsInfoController, receipt) {
                          {
                              eventReceiver.postEvent(ISEarningsWeekBaseEvent.SaveReceiptEvent.OnClick(receipt))
                          }
                      }
                      // Only the leading title is clickable, and tapping it posts
                      // SaveReceiptEvent.OnClick with the receipt.
                      leading(title, DsRowSpec.LeadingOption.Clickable(onClick))
                  }.build(""),
                  modifier = Modifier.padding(vertical = 16.dp)
              )
          }.id("savable_receipt")
        )
    }

    /**
     * The call order here is the on-screen order; null dailyEarnings or delayedEarnings become
     * empty lists, and those sections are then skipped.
     */
    override fun buildModels(weeklyEarningsInfo: ISWeeklyEarningsInfoViewModel) {
        addSpace("space-above-header")
        addHeader(weeklyEarningsInfo)
        addSpace("space-below-header")
        addSummarySection("weekly-summary", weeklyEarningsInfo.weeklyEarningsInfo.weeklySummary)
        addSummarySection("details-summary", weeklyEarningsInfo.weeklyEarningsInfo.detailsSummary)
        addSavableReceipt(weeklyEarningsInfo.weeklyEarningsInfo.savableReceipt)
        addDailyEarningsListSection(weeklyEarningsInfo.weeklyEarningsInfo.dailyEarnings.orEmpty(), false)
        addDailyEarningsListSection(weeklyEarningsInfo.weeklyEarningsInfo.delayedEarnings.orEmpty(), true)
        addAddressSection(weeklyEarningsInfo.weeklyEarningsInfo.addressSection)
    }
}
