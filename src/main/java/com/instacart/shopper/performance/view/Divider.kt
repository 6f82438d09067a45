/*
 * Holds a divider row, and binding always applies the same style.
 */
package com.instacart.shopper.performance.view

import android.view.View
import com.instacart.design.molecules.DividerView
import com.instacart.shopper.ids.epoxy.databinding.DsDividerEpoxyModelBinding

internal class Divider(view: View) : ShopperMetricsSectionVH(view) {
    val binding = DsDividerEpoxyModelBinding.bind(view)

    override fun bind(section: ShopperMetricsSection) {
        // The section is ignored because every divider looks the same.
        binding.rootView.setStyle(DividerView.Style.ClassicSubsection)
    }
}
