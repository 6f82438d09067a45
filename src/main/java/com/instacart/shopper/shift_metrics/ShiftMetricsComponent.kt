package com.instacart.shopper.shift_metrics

import com.instacart.shopper.progress.tracker.ProgressTrackerCurrencySymbolImpl

interface ShiftMetricsComponent {

  interface Parent {
    /**
     * Host components implement this to hand this feature its ProgressTrackerCurrencySymbolImpl.
     */
    fun shiftMetricsComponent(): ProgressTrackerCurrencySymbolImpl
  }
}
