/*
 * Banner state, where null fields mean no banner spec and no sheet.
 */
package com.instacart.shopper.network.connectivity.banner

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class NetworkConnectivityState(
    val bannerSpec: BannerSpec? = null,
    val sheetDelegate: SheetDelegate? = null
)
