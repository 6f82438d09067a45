/*
 * Holds an optional title and alert text with the ordered values that toBarChar converts.
 */
package com.instacart.shopper.best.times

data class Chart constructor(
    val title: String?,
    val alertText: String?,
    val values: ArrayList<ChartValue>,
)
