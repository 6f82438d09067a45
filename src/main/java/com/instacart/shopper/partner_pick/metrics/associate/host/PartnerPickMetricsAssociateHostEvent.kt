package com.instacart.shopper.partner_pick.metrics.associate.host

sealed class PartnerPickMetricsAssociateHostEvent {

  // Events are equal when they are of the same type.
  final override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

  /**
   * Final, so subclasses keep type-only equality, and any two ScreenLoad instances are equal.
   */
  final override fun hashCode(): Int = javaClass.hashCode()

  class ScreenLoad : PartnerPickMetricsAssociateHostEvent()

  class SignInComplete : PartnerPickMetricsAssociateHostEvent()
}
