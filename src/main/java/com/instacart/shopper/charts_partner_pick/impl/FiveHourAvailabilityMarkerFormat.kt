/*
 * Builds the five-hour availability marker text. A value of -1 hides the marker root, and any
 * other value shows it. In both cases the text is the cpp_5HA string holding value/100 as a
 * percent, for example 85 gives 85%.
 */
package com.instacart.shopper.charts_partner_pick.impl

import android.content.Context
import android.view.View
import com.instacart.shopper.charts.partner.pick.impl.R
import com.instacart.shopper.charts.partner.pick.impl.databinding.MarkerViewBinding
import java.text.NumberFormat

internal class FiveHourAvailabilityMarkerFormat(
    private val context: Context,
    private val yLabelFormat: NumberFormat,
) : (MarkerViewBinding, Float) -> String {

    override fun invoke(binding: MarkerViewBinding, value: Float): String {
        val isNoData = value == -1f
        binding.markerRoot.visibility = if (isNoData) View.GONE else View.VISIBLE

        return context.getString(R.string.cpp_5HA, yLabelFormat.format(value / 100))
    }
}
