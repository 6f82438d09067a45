/*
 * Turns a float chart value into the text shown as its label.
 */
package com.instacart.shopper.charts.formatter

interface Formatter {
    fun getFormattedValue(value: Float): String
}
