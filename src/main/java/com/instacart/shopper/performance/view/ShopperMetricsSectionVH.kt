/*
 * Shared base class that lets the adapter bind any row holder through the same call.
 */
package com.instacart.shopper.performance.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class ShopperMetricsSectionVH(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(section: ShopperMetricsSection)
}
