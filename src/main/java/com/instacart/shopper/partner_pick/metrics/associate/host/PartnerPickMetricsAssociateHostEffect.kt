package com.instacart.shopper.partner_pick.metrics.associate.host

sealed class PartnerPickMetricsAssociateHostEffect {

  // Effects without state are equal when they are of the same type.
  override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

  /**
   * Matches equals, so equal effects share a hash.
   */
  override fun hashCode(): Int = javaClass.hashCode()

  /**
   * As a data class, it generates its own equals, which compares associateId instead of just the
   * type.
   */
  data class AssociatePerformance(val associateId: Long) : PartnerPickMetricsAssociateHostEffect()

  class SignIn : PartnerPickMetricsAssociateHostEffect()

  class StorePerformance : PartnerPickMetricsAssociateHostEffect()

  data class StartSession(val properties: Map<String, Any?>) : PartnerPickMetricsAssociateHostEffect()
}
