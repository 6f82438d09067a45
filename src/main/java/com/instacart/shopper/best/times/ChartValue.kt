/*
 * One labelled chart value with muted and bolded flags; toBarChar copies all but bolded.
 */
package com.instacart.shopper.best.times

data class ChartValue constructor(
    val label: String,
    val value: Float,
    val muted: Boolean,
    val bolded: Boolean,
)
