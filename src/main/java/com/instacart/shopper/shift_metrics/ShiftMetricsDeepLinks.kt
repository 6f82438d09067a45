/*
 * Builds the intent that opens ISShiftMetricsActivity and exposes it statically as a shopper deep
 * link.
 */
package com.instacart.shopper.shift_metrics

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ShiftMetricsDeepLinks {

  @ShopperDeepLink
  @JvmStatic
  fun shiftMetrics(context: Context): Intent {
    return Intent(context, ISShiftMetricsActivity::class.java)
  }
}
