/*
 * Drives the shopper metrics list by mapping each section subclass to a numeric view type and each
 * view type to a holder built on its own layout. getItemViewType and onCreateViewHolder must use
 * the same numbers, 1 to 4, or rows get the wrong holder. Binding casts the holder to the shared
 * base class and hands it the section, and each holder ignores sections of other types.
 */
package com.instacart.shopper.performance.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.organisms.EmptyStateView
import com.instacart.shopper.core.utils.android.ISSimpleDiffAdapter
import com.instacart.shopper.ids.epoxy.R as EpoxyR
import com.instacart.shopper.performance.impl.R
import kotlin.NotImplementedError

internal class ShopperMetricsAdapter : ISSimpleDiffAdapter<ShopperMetricsSection, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position) as ShopperMetricsSection) {
            is ShopperMetricsSection.Subheader -> 1
            is ShopperMetricsSection.Comment -> 2
            is ShopperMetricsSection.NoComment -> 3
            is ShopperMetricsSection.Divider -> 4
            else -> throw NotImplementedError("Unsupported section type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder made below extends ShopperMetricsSectionVH, so this cast succeeds for all
        // holders this adapter creates.
        holder as ShopperMetricsSectionVH
        holder.bind(section = getItem(position) as ShopperMetricsSection)
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                Subheader(view = LayoutInflater.from(group.context).inflate(EpoxyR.layout.ds_row_epoxy_model, group, false))
            }
            2 -> {
                Comment(view = LayoutInflater.from(group.context).inflate(R.layout.is_metrics_section_comment, group, false))
            }
            3 -> {
                // The empty state's text is set once here, because NoComment.bind does nothing and
                // recycling therefore never changes it.
                NoComment(
                    view = LayoutInflater.from(group.context).inflate(EpoxyR.layout.ds_empty_state_epoxy_model, group, false).apply {
                        (this as EmptyStateView).apply {
                            setTitle(resources.getString(R.string.is_shopperMetrics_text_no_comments))
                            setDescription(resources.getString(R.string.is_shopperMetrics_text_no_comments_description))
                        }
                    }
                )
            }
            4 -> {
                Divider(
                    view = LayoutInflater.from(group.context).inflate(EpoxyR.layout.ds_divider_epoxy_model, group, false),
                )
            }
            else -> throw NotImplementedError("Unsupported view type")
        }
    }
}
