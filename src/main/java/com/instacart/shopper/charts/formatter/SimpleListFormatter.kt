package com.instacart.shopper.charts.formatter

class SimpleListFormatter(val values: List<String>): Formatter {

    override fun getFormattedValue(value: Float): String {
        // Checked before truncating so -0.5 isn't mapped to index 0; 1.7 shows values[1].
        return if (value < 0 || value.toInt() >= values.size) {
            // If no x value should be displayed then replacing it with an empty string
            ""
        } else {
            values[value.toInt()]
        }
    }
}
