/*
 * Formatter that turns every value into an empty label.
 */
package com.instacart.shopper.charts.formatter

class EmptyStringFormatter: Formatter {
    override fun getFormattedValue(value: Float): String {
        return ""
    }
}
