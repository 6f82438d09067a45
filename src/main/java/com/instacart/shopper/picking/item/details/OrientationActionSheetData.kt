/*
 * Carries an action sheet's title, subtitle and primary button string resource ID.
 */
package com.instacart.shopper.picking.item.details

import androidx.annotation.StringRes

data class OrientationActionSheetData(
    val title: String,
    val subTitle: String,
    @StringRes val primaryButtonResId: Int
)
