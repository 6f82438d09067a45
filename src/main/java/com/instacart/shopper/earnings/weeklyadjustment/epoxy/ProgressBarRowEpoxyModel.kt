/*
 * Draws a horizontal progress row whose filled width is progress divided by end, scaled to the
 * screen width minus 16pt padding on each side. When progress passes end, bind() also moves the
 * partition image so it marks where end falls inside the full bar.
 */
package com.instacart.shopper.earnings.weeklyadjustment.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.instacart.design.R as DesignR
import com.instacart.shopper.core.utils.android.ext.setMargins
import com.instacart.shopper.earnings.weeklyadjustment.impl.R
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView

data class ProgressBarRowEpoxyModel(
    val progress: Double = 0.0,
    val end: Double = 0.0
) : EpoxyViewModel<FrameLayout>(R.layout.progress_row) {
    private val progressBarPartition by bindView<ImageView>(R.id.progress_bar_partition)
    private val progressBarView by bindView<View>(R.id.progress_bar_view)
    private val progressBarContainer by bindView<FrameLayout>(R.id.progress_bar_container)

    override fun bind() {
        val containerPadding = view.resources.getDimensionPixelSize(DesignR.dimen.ds_space_16pt)
        val availableWidth = view.resources.displayMetrics.widthPixels - containerPadding * 2

        // Capped at the full width. For example, with 1000 px available, progress 150 and end 100
        // give 1500, which is cut to 1000.
        var progressWidth = ((availableWidth * progress / end).toInt()).coerceAtMost(availableWidth)

        // Over target, end's share of the bar is measured against progress: 1000 * 100 / 150 =
        // 666, so the partition gets a right margin of 334 and sits 666 px from the left.
        val partitionMargin = if (progress > end) {
            val partition = (availableWidth * end / progress).toInt()
            progressWidth - partition
        } else {
            // At or under target, the bar is shortened by the icon padding and the partition keeps
            // no offset.
            progressWidth -= view.resources.getDimensionPixelSize(R.dimen.is_icon_padding)
            0
        }

        progressBarContainer.setMargins(containerPadding, 0, containerPadding, 0)
        progressBarView.layoutParams.width = progressWidth
        progressBarPartition.setMargins(0, 0, partitionMargin, 0)
    }
}
