/*
 * Binds one timeline step through a view binding. It sets a tinted icon, a surtitle and title, a
 * connector line that can be hidden, and one inflated text view per subtitle.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import com.instacart.design.atoms.Color
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.earnings.batchsummary.impl.R
import com.instacart.shopper.earnings.batchsummary.impl.databinding.BatchSummaryTimelineStepBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel

data class TimelineStepEpoxyModel(
    @param:DrawableRes val icon: Int,
    val surtitle: String,
    val title: String,
    val subtitles: ArrayList<String>,
    val hasLine: Boolean,
    val lineColor: Color,
    val iconColor: Color,
) : EpoxyBindingModel<BatchSummaryTimelineStepBinding>(
    layoutId = R.layout.batch_summary_timeline_step,
    bindingFactory = BatchSummaryTimelineStepBinding::bind
) {

    override fun bind(binding: BatchSummaryTimelineStepBinding): Unit = with(binding) {
        timelineStepIcon.setImageResource(icon)
        // Both colours are resolved against their own view each time bind runs, so the view's
        // context decides the final value.
        timelineStepIcon.imageTintList =
            ColorStateList.valueOf(iconColor.value(timelineStepIcon))
        timelineStepSurtitle.text = surtitle
        timelineStepTitle.text = title
        // isInvisible keeps the line's space in the layout when it is hidden, so steps keep the
        // same alignment with or without a line.
        timelineStepLine.isInvisible = !hasLine
        val lineColorValue = lineColor.value(timelineStepLine)
        // Tint the existing background if there is one, otherwise fall back to a plain color
        timelineStepLine.background?.setTint(lineColorValue)
            ?: timelineStepLine.setBackgroundColor(lineColorValue)
        // Bound views can be reused, so subtitle views from an earlier bind are cleared first.
        // Without this step, subtitles would pile up. An empty list leaves the container empty.
        timelineStepSubtitlesContainer.removeAllViews()
        subtitles.forEach {
            // Passing the container with attachToRoot false gives the view the container's layout
            // params before addView. The cast fails unless the subtitle layout's root is a
            // DesignTextView.
            val subtitleView =
                LayoutInflater.from(rootView.context).inflate(
                    R.layout.batch_summary_timeline_step_subtitle,
                    timelineStepSubtitlesContainer,
                    false
                ) as DesignTextView
            subtitleView.text = it
            timelineStepSubtitlesContainer.addView(subtitleView)
        }
    }

}
