package com.instacart.shopper.shift_metrics

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

/**
 * Opens the shift metrics screen; the extras carry the finished shift's metrics ("shift_metrics").
 */
class ShiftMetricsRoute(
  path: String,
  extras: Map<String, Parcelable?>,
) : Route(path = path, extras = extras)
