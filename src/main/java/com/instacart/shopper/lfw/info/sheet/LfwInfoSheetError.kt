/*
 * Holds string resource ids for an error's title, message and primary action.
 */
package com.instacart.shopper.lfw.info.sheet

import androidx.annotation.StringRes

data class LfwInfoSheetError(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val primaryActionRes: Int,
)
