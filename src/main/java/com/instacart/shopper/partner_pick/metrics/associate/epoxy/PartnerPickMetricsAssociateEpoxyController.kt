/*
 * Builds the associate performance screen from one PartnerPickMetricsAssociatePerformance: first a
 * header row with the order count and time range, then one metric row per entry in
 * associateMetrics, with dividers between them. TypedEpoxyController calls buildModels again each
 * time setData supplies new data.
 */
package com.instacart.shopper.partner_pick.metrics.associate.epoxy

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociatePerformance

internal class PartnerPickMetricsAssociateEpoxyController(
  private val context: Context
) : TypedEpoxyController<PartnerPickMetricsAssociatePerformance>() {
  override fun buildModels(data: PartnerPickMetricsAssociatePerformance) {
    val numOrders = data.ordersCount
    val builder = RowBuilder(
      R.style.ds_body_large_1,
      R.style.ds_body_large_2,
      R.style.ds_body_medium_2,
      TextColor.PRIMARY
    )
    // numOrders is passed twice: first to pick the plural form, then as the number formatted into
    // it. For example, 1 gives the singular form and 5 the plural.
    builder.leading(
      builder.label(
        context.resources.getQuantityString(CoreR.plurals.is_num_orders, numOrders, numOrders),
        TextColor.SECONDARY,
        R.attr.ds_font_regular
      ),
      data.timeRange
    )
    // The fixed id keeps the header the same model from one rebuild to the next.
    add(
      DsRowEpoxyModel(builder.build(""))
        .id("associate-time-range")
    )

    // Model ids come from metricName, so metric names must differ within the list for Epoxy to
    // tell the rows apart.
    data.associateMetrics.forEachIndexed { index, metric ->
      add(
        PartnerPickMetricsAssociateEpoxyModel(metric)
          .id("associate-metrics-${metric.metricName}")
      )

      // Dividers go between metrics only, not after the last one.
      if (index < data.associateMetrics.size - 1) {
        // The divider's id comes from the metric above it. With three metrics, dividers follow
        // indexes 0 and 1 only.
        add(
          ComposeEpoxyModel(Unit, false) { SubSectionDivider() }
            .id("associate-metrics-divider-${metric.metricName}")
        )
      }
    }
  }
}
