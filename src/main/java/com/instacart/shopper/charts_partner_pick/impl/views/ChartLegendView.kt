/*
 * Lays out legend entries as wrapping rows of labels, each with a small tinted icon before its
 * name. setConfig clears and rebuilds every label, so repeated calls replace rather than append,
 * and an empty legend leaves the layout empty.
 */
package com.instacart.shopper.charts_partner_pick.impl.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.type.Color
import com.instacart.design.icon.Icon
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.core.utils.android.ext.setTintCompat
import com.instacart.shopper.data.dashboard.ChartLegend
import com.instacart.shopper.rpc.toIntColor
import kotlin.math.roundToInt
import com.instacart.design.R as DesignR

class ChartLegendView(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs, 0) {

    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
    }

    fun setConfig(legend: ChartLegend) {
        removeAllViews()
        legend.entries.forEach { entry ->
            val labelView = TextView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // The spacing between labels is 10dp converted to pixels; at a density of 2.0
                    // that is 20px.
                    marginEnd = (10f * context.resources.displayMetrics.density).roundToInt()
                }
            }
            // A named icon is drawn into a 14dp square bitmap (42px at density 3.0); if the entry
            // has no icon, the name matches no Icon, or the drawable can't be loaded, the plain
            // chart_legend_color drawable is used instead.
            labelView.setCompoundDrawablesWithIntrinsicBounds(
                entry.icon?.let { icon ->
                    Icon.fromName(icon)?.resId?.let { resId ->
                        ContextCompat.getDrawable(context, resId)?.let { drawable ->
                            context.resources.let { resources ->
                                BitmapDrawable(
                                    resources,
                                    drawable.toBitmap(
                                        (14f * resources.displayMetrics.density).roundToInt(),
                                        (14f * resources.displayMetrics.density).roundToInt()
                                    )
                                )
                            }
                        }
                    }
                } ?: ContextCompat.getDrawable(context, R.drawable.chart_legend_color),
                null, null, null
            )
            val color = entry.color
            val tintColor = Color(color.red, color.green, color.blue).toIntColor()
            (labelView.compoundDrawables + labelView.compoundDrawablesRelative).toSet().forEach {
                it?.setTintCompat(tintColor)
            }
            // The icon-to-text gap is 4dp; at density 2.625 that is 10.5, which roundToInt makes
            // 11px.
            labelView.compoundDrawablePadding = (4f * labelView.context.resources.displayMetrics.density).roundToInt()
            labelView.text = entry.name
            labelView.setTextAppearance(DesignR.style.ds_body_small_2_secondary)

            addView(labelView)
        }
    }
}
