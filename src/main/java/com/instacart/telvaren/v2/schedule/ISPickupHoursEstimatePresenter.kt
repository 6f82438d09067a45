package com.instacart.telvaren.v2.schedule

import java.util.Date

public final class ISPickupHoursEstimatePresenter(
  public final val hoursAdapter: ISPickupHoursAdapter,
) {
  /**
   * Null until a day is set; readers must handle it unset.
   */
  public var dayDate: Date? = null

  /**
   * Redraws the hour rows, so each shows the earnings estimate of its current availability.
   */
  public fun refreshEstimate() {
    hoursAdapter.notifyDataSetChanged()
  }
}
