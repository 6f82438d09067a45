/*
 * Screen state whose topPerformingAssociates is computed once, at construction, as the first five
 * shopper overviews: eight entries give five, three give three, and no performance gives none.
 */
package com.instacart.shopper.partner_pick.metrics.store

import kotlin.math.min

data class PartnerPickMetricsStoreState(
  val loading: Boolean = false,
  val informationText: String? = null,
  val performance: PartnerPickMetricsStorePerformance? = null,
  val selectedTimeRange: PartnerPickMetricsTimeRange = PartnerPickMetricsTimeRange.YESTERDAY
) {
  val topPerformingAssociates: List<PartnerPickMetricsShopperOverview> =
      performance?.shoppersOverview?.let { it.subList(0, min(it.size, 5)) } ?: emptyList()
}
