/*
 * Rows in the health list: either a header, or a check result with a status, optional extra text
 * and an optional tap event.
 */
package com.instacart.shopper.app.health.v2

import androidx.annotation.StringRes

sealed class AppHealthStatusRow {
    data class Header(@StringRes val title: Int): AppHealthStatusRow()
    data class Result(
        @StringRes val title: Int,
        val status: NetworkCheckApi.Status,
        val statusExtra: String? = null,
        val onTapEvent: AppHealthEvent? = null
    ): AppHealthStatusRow()
}
