/*
 * Holds one immutable snapshot of the force-mark-bags screen: its loading flag, bag counts,
 * current step, entered text and display resources.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * delivery and illustration are nullable here, while ScreenLoad always supplies both.
 */
data class State(
    val loading: Boolean,
    val bagCode: String,
    val totalBags: Int,
    val step: ForceMarkBagsStep,
    val delivery: ISOrderDelivery?,
    val errorMessage: String?,
    val inputtedCode: String,
    val bagNumberStr: String,
    val bagIdStr: String,
    val shouldCheckBagId: Boolean,
    @DrawableRes val illustration: Int?,
    @StringRes val bagCodeHintRes: Int,
    @StringRes val toolbarTitle: Int
)
