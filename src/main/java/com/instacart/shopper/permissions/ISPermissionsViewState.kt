/*
 * Holds the permissions screen's immutable display state. The defaults give empty title and
 * subtitle text, no instructions, hidden location and notification buttons, no loading and no
 * error.
 */
package com.instacart.shopper.permissions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.shopper.permissions.impl.R

data class ISPermissionsViewState(
    @StringRes val titleTextId: Int = R.string.is_empty_string,
    @StringRes val subTitleTextId: Int = R.string.is_empty_string,
    @StringRes val instructionsTextId: Int? = null,
    @DrawableRes val imageDrawableResId: Int = -1,
    val isLocationButtonsVisible: Boolean = false,
    val isNotificationButtonsVisible: Boolean = false,
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
)
