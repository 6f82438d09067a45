/*
 * Holds string and drawable resource ids for an information sheet's title, description,
 * illustration and close action label.
 */
package com.instacart.shopper.training

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InformationSheetSkeleton(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val illustrationResId: Int,
    @StringRes val closeActionNameId: Int,
)
