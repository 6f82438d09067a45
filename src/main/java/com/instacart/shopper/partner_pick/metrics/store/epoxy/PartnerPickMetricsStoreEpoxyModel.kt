/*
 * Renders one store metric row: the metric name and previous value as the row's leading labels, a
 * trend arrow tinted by the trend's color, and the current value in its own text view. The three
 * views are looked up lazily by id in the layout passed to the base model, and bind copies the
 * metric's fields into them. Equality and hash cover both the metric and the time range, so a
 * change in either makes the model differ.
 */
package com.instacart.shopper.partner_pick.metrics.store.epoxy

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.instacart.design.R as DesignR
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.atoms.TextColor
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStoreMetric
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import com.telvaren.coreui.extensions.setImageDrawableWithTint

class PartnerPickMetricsStoreEpoxyModel(
    private val metric: PartnerPickMetricsStoreMetric,
    private val timeRange: PartnerPickMetricsTimeRange
) : EpoxyViewModel<ConstraintLayout>(R.layout.is_partner_pick_store_metric) {
    private val row by view<RowView>(R.id.is_partnerPickMetrics_store_row)
    private val arrow by view<ImageView>(R.id.is_partnerPickMetrics_store_arrow)
    private val currentValue by view<TextView>(R.id.is_partnerPickMetrics_store_currentValue)

    override fun bind() {
        row.setConfiguration(RowBuilder(
            leadingLabelStyle = DesignR.style.ds_body_large_1,
            trailingLabelStyle = DesignR.style.ds_body_large_2,
            remainingLabelStyle = DesignR.style.ds_body_medium_2,
            trailingLabelColor = TextColor.PRIMARY
        ).apply {
            leading(
                labelA = metric.metricName,
                labelB = metric.previousValue
            )
        }.build(""))

        // The arrow is shown only when the trend has a color. A trend without one hides the arrow
        // whatever the arrow icon is.
        val color = metric.metricTrend.colorResId
        if (color != null) {
            arrow.isVisible = true

            metric.metricArrow.iconResId?.let {
                arrow.setImageDrawableWithTint(it, color)
            }
        } else {
            arrow.isVisible = false
        }

        currentValue.text = metric.currentValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerPickMetricsStoreEpoxyModel) return false

        if (metric != other.metric) return false
        // Time ranges are enum constants, so comparing by identity gives the same answer as
        // equality here.
        if (timeRange !== other.timeRange) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal models always get equal
        // hashes.
        return metric.hashCode() * 31 + timeRange.hashCode()
    }

    override fun toString(): String {
        return "PartnerPickMetricsStoreEpoxyModel(metric=$metric, timeRange=$timeRange)"
    }
}
