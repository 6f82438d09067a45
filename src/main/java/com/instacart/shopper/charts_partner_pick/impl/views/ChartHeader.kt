/*
 * Holds the label texts and optional trailing icon that ChartHeaderView.setConfig displays.
 */
package com.instacart.shopper.charts_partner_pick.impl.views

import android.graphics.drawable.Drawable

data class ChartHeader(
    val leadingLabel: String,
    val trailingDrawable: Drawable?,
    val trailingLabel: String,
    val leadingLabel2: String,
    val trailingLabel2: String
)
