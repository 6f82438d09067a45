/*
 * Turns a dashboard icons response into a TakeBreakIcon result holding the first START_BREAK icon.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.data.dashboard.DashboardMessageType
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object BreakIconFinder : Function<ISResultData<DashboardMessageIcons>, BatchAcceptISSResult.TakeBreakIcon> {
  override fun apply(data: ISResultData<DashboardMessageIcons>): BatchAcceptISSResult.TakeBreakIcon {
    // The data!! assertion throws if the response carries no data; when no START_BREAK icon
    // exists, the result holds null.
    val icon = data.data!!.icons.firstOrNull { it.type == DashboardMessageType.START_BREAK }
    return BatchAcceptISSResult.TakeBreakIcon(icon)
  }
}
