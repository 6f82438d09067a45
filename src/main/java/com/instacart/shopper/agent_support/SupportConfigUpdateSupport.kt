package com.instacart.shopper.agent_support

import com.instacart.shopper.data.driver.ISDriver

interface SupportConfigUpdateSupport {
  /**
   * Lets support follow the current driver. GenesysDelegate ignores it.
   */
  fun updateWith(driver: ISDriver)
}
