/*
 * A sealed set of outcomes for the store metrics screen: loaded performance, a load failure, or a
 * chosen associate, time range or associate list, each carrying the data it needs. The data
 * subclasses compare by their fields, so only ScreenLoadError relies on the type-based equality
 * below.
 */
package com.instacart.shopper.partner_pick.metrics.store

sealed class PartnerPickMetricsStoreResult {
  // Results without data are equal whenever they are of the same type
  override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

  override fun hashCode(): Int = javaClass.hashCode()

  data class ScreenLoad(val performance: PartnerPickMetricsStorePerformance) :
      PartnerPickMetricsStoreResult()

  class ScreenLoadError : PartnerPickMetricsStoreResult()

  data class ViewAssociate(
    val associate: PartnerPickMetricsShopperOverview
  ) : PartnerPickMetricsStoreResult()

  data class SelectTimeRange(
    val timeRange: PartnerPickMetricsTimeRange
  ) : PartnerPickMetricsStoreResult()

  data class ViewAllAssociates(
    val associates: List<PartnerPickMetricsShopperOverview>
  ) : PartnerPickMetricsStoreResult()
}
