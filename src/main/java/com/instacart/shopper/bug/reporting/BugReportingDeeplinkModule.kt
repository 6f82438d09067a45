/*
 * Builds the explicit `Intent` for the bug-reporting deep link, opening `BugReportingActivity`
 * from the given context.
 */
package com.instacart.shopper.bug.reporting

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BugReportingDeeplinkModule {
  @ShopperDeepLink
  @JvmStatic
  fun bugReporting(context: Context): Intent =
      Intent(context, BugReportingActivity::class.java)
}
