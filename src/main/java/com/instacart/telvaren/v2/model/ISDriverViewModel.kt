/*
 * Derives read-only flags about a driver's roles, current shift and activity from an ISDriver,
 * each computed once at construction.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.driver.ISDriver

class ISDriverViewModel constructor(val driver: ISDriver) {
  val id = driver.id
  val isFullServiceRole = driver.roles.contains("full_service")
  /**
   * A driver holding both roles counts only as full service.
   */
  val isDeliveryOnlyRole = !isFullServiceRole && driver.roles.contains("delivery_only")
  /**
   * True only when the shift type equals "normal". With no current shift, the left side is false,
   * which never equals the string.
   */
  val isNormalShift = driver.currentShift?.shiftType ?: false == "normal"
  val hasFutureAppointment = driver.currentShift?.onDemand ?: false
  val hasOrientation = driver.currentShift?.autoBootedAt != null
  /**
   * Falls back to a newly constructed ISAddress when the driver has none.
   */
  val address = driver.address ?: ISAddress()

  val hasActivated = driver.shopperMetrics.totalBatchCount > 0
  val isOnboardingAsDispatcherActive = driver.roles.contains("tester")
}
