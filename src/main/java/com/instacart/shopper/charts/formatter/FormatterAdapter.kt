/*
 * Lets any Formatter stand in for the chart library's ValueFormatter by passing each value
 * straight to it.
 */
package com.instacart.shopper.charts.formatter

import com.github.mikephil.charting.formatter.ValueFormatter

class FormatterAdapter(private val formatter: Formatter) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return formatter.getFormattedValue(value)
    }
}
