/*
 * Holds the views of a breakdown card, looked up once when the holder is built. It also holds the
 * event receiver that ISPerfMetricsVHBreakdownClickListener posts to when the card has a routing
 * URL.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.picking.utils.ISEventReceiver
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.performance.impl.R

internal class ISPerfMetricsVHBreakdown(
        view: View,
        val eventReceiver: ISEventReceiver<ISPerfMetricsRoutingEvent>
) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.is_perfMetrics_title)
    val subTitleView: TextView = view.findViewById(R.id.is_perfMetrics_subTitle)
    val numericTitleView: TextView = view.findViewById(R.id.is_perfMetrics_number)
    /**
     * This container holds the card's line item rows.
     */
    val lineItemsView: LinearLayout = view.findViewById(R.id.is_perfMetrics_lineItems)
    val btnView: Button = view.findViewById(R.id.is_perfMetrics_btn)
}
