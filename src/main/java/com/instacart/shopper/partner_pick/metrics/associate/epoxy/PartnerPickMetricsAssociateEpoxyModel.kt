/*
 * Shows one associate metric: a row with the metric name above a team-average line, and the
 * current value in its own TextView. Both views are looked up by id in the inflated layout, and
 * bind fills them from metric. Because this is a data class, two models are equal when their
 * metrics are equal.
 */
package com.instacart.shopper.partner_pick.metrics.associate.epoxy

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociateMetric

internal data class PartnerPickMetricsAssociateEpoxyModel(
  val metric: PartnerPickMetricsAssociateMetric
) : EpoxyViewModel<ConstraintLayout>(R.layout.is_partner_pick_associate_metric) {

  private val row: RowView by view(R.id.is_partnerPickMetrics_associate_row)
  private val currentValue: TextView by view(R.id.is_partnerPickMetrics_associate_currentValue)

  override fun bind() {
    // Reads the delegated view once and reuses it below.
    val row = row
    val builder = RowBuilder(
      DesignR.style.ds_body_large_1,
      DesignR.style.ds_body_large_2,
      DesignR.style.ds_body_medium_2,
      TextColor.PRIMARY
    )
    builder.leading(
      metric.metricName,
      row.resources.getString(R.string.is_team_average, metric.teamAverage)
    )

    row.setConfiguration(builder.build(""))

    currentValue.text = metric.currentValue
  }
}
