/*
 * Shows a subheader section's description as the leading text of a design-system row, in the small
 * body text style. The title is not read. When the description is null, the row is not configured
 * at all.
 */
package com.instacart.shopper.performance.view

import android.view.View
import com.instacart.design.R as DesignR
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.ids.epoxy.databinding.DsRowEpoxyModelBinding

internal class Subheader(view: View) : ShopperMetricsSectionVH(view) {
    val binding = DsRowEpoxyModelBinding.bind(view)

    override fun bind(section: ShopperMetricsSection) {
        when (section) {
            is ShopperMetricsSection.Subheader -> {
                // With a null description this block is skipped, so the row keeps whatever
                // configuration it had before.
                section.description?.apply {
                    val builder = RowBuilder(DesignR.style.ds_body_small_2, DesignR.style.ds_body_small_2)
                    builder.leading(this@apply)
                    val config: Row = builder.build("")
                    binding.rootView.setConfiguration(config)
                }
            }
            else -> Unit // no-op
        }
    }
}
