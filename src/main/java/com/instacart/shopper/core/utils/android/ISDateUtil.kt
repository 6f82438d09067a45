package com.instacart.shopper.core.utils.android

import android.content.res.Resources

object ISDateUtil {

  /**
   * Given an integer value representing a length of time in seconds,
   * return a formatted string representation of that length of time.
   *
   * @param seconds That length of time in seconds.
   * @param resources A resources object (to retrieve the format string).
   */
  @JvmStatic
  fun getFormattedTime(seconds: Int, resources: Resources): String {
    // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds; hours are not wrapped.
    val secs = seconds % 60
    val mins = seconds / 60 % 60
    val hrs = seconds / 3600
    return resources.getString(R.string.formatted_time, hrs, mins, secs)
  }

}
