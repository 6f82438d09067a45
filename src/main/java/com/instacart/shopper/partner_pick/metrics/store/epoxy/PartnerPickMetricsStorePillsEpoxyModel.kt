/*
 * Builds the time-range selector: one pill for each time range, in enum declaration order, with
 * the pill matching selectedTimeRange marked as selected. The pills are bound into the container
 * together with a title and an accessibility label. Tapping a pill emits a SelectTimeRange event
 * on the events relay instead of changing the selection locally, so the highlight only moves when
 * a new model with the new range is bound.
 */
package com.instacart.shopper.partner_pick.metrics.store.epoxy

import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStoreEvent
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import com.jakewharton.rxrelay3.Relay

data class PartnerPickMetricsStorePillsEpoxyModel(
    private val selectedTimeRange: PartnerPickMetricsTimeRange,
) : EpoxyViewModel<PillsContainer>(R.layout.is_partnerpick_metrics_store_pills) {

    /**
     * Must be assigned before any pill is tapped, because it is read only inside the tap callback.
     * It is declared in the body, so it is not part of the data class equality.
     */
    lateinit var events: Relay<PartnerPickMetricsStoreEvent>

    override fun bind(container: PillsContainer) {
        super.bind(container)

        val resources = container.resources

        val pills = PartnerPickMetricsTimeRange.values().map { timeRange ->
            Pill.RenderModel(
                onPillSelected = {
                    events.accept(PartnerPickMetricsStoreEvent.SelectTimeRange(timeRange))
                },
                name = resources.getString(timeRange.nameResId),
                isSelected = selectedTimeRange === timeRange
            )
        }

        val accessibilityContentDescription = resources.getString(
            R.string.is_partnerPickMetricsStore_pillsSelectedLabel
        )

        val pillSelectTitle = resources.getString(
            R.string.is_partnerPickMetricsStore_pillsTitle
        )

        container.bind(
            PillsContainer.RenderModel(
                pills = pills,
                onOpenSheetTap = {},
                selectedPillLabel = accessibilityContentDescription,
                title = pillSelectTitle
            )
        )
    }

}
