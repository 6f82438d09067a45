/*
 * Holds what showEyebrow needs: a title, optional leading and trailing icons, spinner flag and
 * background colour.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import androidx.annotation.ColorRes

data class EyebrowConfiguration(
    val title: EyebrowTextLabel,
    val leadingView: LeadingViewSpec.Icon?,
    val withLoadingSpinner: Boolean,
    val trailingView: TrailingIconSpec?,
    @ColorRes val backgroundColor: Int
)
