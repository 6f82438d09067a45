package com.instacart.shopper.partner_pick.metrics.associate.host

import com.instacart.shopper.data.driver.DriverProvider

/**
 * Lists what the enclosing parent component must supply: a DriverProvider.
 */
interface PartnerPickMetricsAssociateHostComponent {

  interface Parent {
    fun driverProvider(): DriverProvider
  }
}
