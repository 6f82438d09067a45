/*
 * Holds a pair of string resource ids for an alert's title and description.
 */
package com.instacart.shopper.permissions

import androidx.annotation.StringRes

data class AlertOptions(
    @StringRes val title: Int,
    @StringRes val description: Int
)
