/*
 * Builds the Epoxy list for a store metrics screen from one PartnerPickMetricsStoreState. It
 * always adds a header row, whose info icon is optional, and the time range pills. Only when
 * performance data is present does it go on to add the order count, each store metric with a
 * divider, an associates section, one row per top associate, a view-all row and bottom spacing.
 * The events relay passed in is handed to the pills model. Taps on an associate's icon and on the
 * view-all row accept events into that same relay. Each model gets a fixed id or one built from
 * its data, so rebuilds can be matched to existing rows.
 */
package com.instacart.shopper.partner_pick.metrics.store.epoxy

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.IdentifierIconDrawable
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.icon.R as IconR
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder as ViewRowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStoreEvent
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStoreState
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import com.jakewharton.rxrelay3.Relay

/**
 * TypedEpoxyController calls buildModels with each new state set on it. The context supplies
 * strings, plurals and colors, and is used to show the information sheet.
 */
internal class PartnerPickMetricsStoreEpoxyController(
    val context: Context,
    private val events: Relay<PartnerPickMetricsStoreEvent>
) : TypedEpoxyController<PartnerPickMetricsStoreState>() {

    override fun buildModels(state: PartnerPickMetricsStoreState) {
        // The lambda ignores its String argument and reads state directly. The info icon appears
        // only when informationText is non-null.
        ComposeEpoxyModel(state.informationText.orEmpty(), false) { _: String ->
            val spec = RowBuilder(
                TextStyleSpec.Title,
                TextStyleSpec.Title
            ).apply {
                leading(context.getString(R.string.is_partnerPickMetricsStore_storeHeader))
                // When informationText is null, let yields null, so the header row gets no
                // trailing option and no way to open the sheet.
                trailing(
                    trailingOption = state.informationText?.let { informationText ->
                        DsRowSpec.TrailingOption.Icon(
                            Icons.Information.customize(ColorSpec.SystemGrayscale30),
                            {
                                // Tapping the icon opens a sheet titled with the store metrics
                                // string, with informationText as the body and a close label. The
                                // sheet is shown on the controller's context.
                                InformationSheet(
                                    null,
                                    Label(Text.fromResource(R.string.is_your_store_metrics)),
                                    Label(Text.value(informationText)),
                                    null,
                                    {},
                                    Label(Text.fromResource(CoreR.string.text_close)),
                                    {},
                                    null,
                                    null,
                                    true,
                                    null,
                                    null
                                ).show(context)
                            }
                        )
                    }
                )
            }
            DsRow(spec.build(""))
        }.id("header").addTo(this)

        // The pills show the selected time range and receive the controller's relay, so they share
        // one event stream with the associate rows below.
        PartnerPickMetricsStorePillsEpoxyModel(state.selectedTimeRange).apply {
            id("store-pills")
            events = this@PartnerPickMetricsStoreEpoxyController.events
        }.addTo(this)

        // When performance is null, buildModels returns here. The list then holds only the header
        // and pills, with no metrics, associates, view-all row or footer padding.
        val performance = state.performance ?: run { return }

        DsRowEpoxyModel(
            ViewRowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                TextColor.PRIMARY
            ).apply {
                // getQuantityString uses ordersCount twice: once to choose the plural form and
                // once as the number formatted into it. The range text from performance sits
                // beside it in the same leading slot.
                leading(
                    label(
                        context.resources.getQuantityString(CoreR.plurals.is_num_orders, performance.ordersCount, performance.ordersCount),
                        TextColor.SECONDARY,
                        DesignR.attr.ds_font_regular
                    ),
                    performance.timeRange
                )
            }.build("")
        ).id("store-time-range").addTo(this)

        val storeMetrics = performance.storeMetrics
        // Each metric's model and divider ids include metricName. The loop body runs only when
        // storeMetrics is non-empty, so storeMetrics[size - 1] below always has an element to
        // read.
        for (metric in storeMetrics) {
            PartnerPickMetricsStoreEpoxyModel(
                metric,
                state.selectedTimeRange
            ).apply {
                id("store-metrics-${metric.metricName}")
            }.addTo(this)

            // Metrics other than the last one get a sub-section divider, the last one a full section divider
            ComposeEpoxyModel(metric != storeMetrics[storeMetrics.size - 1], false) { showDivider: Boolean ->
                when {
                    // The check compares with !=, so with three metrics the first two get
                    // SubSectionDivider and the third gets SectionDivider.
                    showDivider -> SubSectionDivider()
                    else -> SectionDivider()
                }
            }.id("store-metrics-divider-${metric.metricName}").addTo(this)
        }

        // The section title spec carries its own key, "associates_section", which matches the
        // Epoxy id given below.
        ComposeEpoxyModel(
            SectionTitleSpec.C(
                "associates_section",
                ValueText(context.getString(R.string.is_associates)),
                ValueText(context.getString(R.string.is_partnerPickMetricsStore_associateSubheader))
            ),
            false
        ) { spec: SectionTitleSpec ->
            SectionTitle(spec)
        }.id("associates_section").addTo(this)

        // This label always reads the LAST_7_DAYS range, whatever selectedTimeRange the pills
        // show.
        DsRowEpoxyModel(
            ViewRowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2).apply {
                leading(
                    label(
                        PartnerPickMetricsTimeRange.LAST_7_DAYS.label(),
                        TextColor.SECONDARY,
                        DesignR.attr.ds_font_regular
                    )
                )
            }.build("")
        ).id("associate-time-range").addTo(this)

        // Rows follow the list order of topPerformingAssociates, and each id comes from
        // associateId. An empty list adds no rows, but the view-all row is still added.
        state.topPerformingAssociates.forEach { associate ->
            DsRowEpoxyModel(
                ViewRowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                    // The leading icon draws shopperRank as text using two grayscale colors. Only
                    // a tap on this icon sends ViewAssociate with the associate's id.
                    leading(
                        associate.shopperName,
                        Row.LeadingOption.Icon(
                            IconDrawableImpl(
                                IdentifierIconDrawable(
                                    context,
                                    ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_80),
                                    ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_00),
                                    associate.shopperRank.toString()
                                )
                            ),
                            onClick = {
                                events.accept(PartnerPickMetricsStoreEvent.ViewAssociate(associate.associateId))
                            }
                        )
                    )
                    // secondsPerItem is shown as the trailing text, followed by a right chevron
                    // icon.
                    trailing(
                        associate.secondsPerItem,
                        Row.TrailingOption.Icon(IconResourceImpl(IconR.drawable.ds_chevron_right))
                    )
                }.build("")
            ).id("associate-${associate.associateId}").addTo(this)
        }

        DsRowEpoxyModel(
            ViewRowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                leading(
                    label(
                        context.getString(R.string.is_partnerPickMetricsStore_viewAssociates),
                        TextColor.ACTION
                    ),
                    Row.LeadingOption.Selectable {
                        // Each tap accepts a new ViewAllAssociates instance into the relay.
                        events.accept(PartnerPickMetricsStoreEvent.ViewAllAssociates())
                    }
                )
            }.build("")
        ).id("view-associates").addTo(this)

        // The Unit data makes this a fixed model, which adds 16dp of empty space below the last
        // row.
        ComposeEpoxyModel(Unit, false) {
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        }.id("footer-padding").addTo(this)
    }
}
