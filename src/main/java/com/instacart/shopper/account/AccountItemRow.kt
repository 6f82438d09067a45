package com.instacart.shopper.account

import androidx.annotation.StringRes

/**
 * Row containing a link
 */
data class AccountItemRow(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val url: String,
) : AccountRow()
