/*
 * Provides the deep link target for the stats screen: a plain intent with no extras, since the
 * activity loads its own data when created.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CustomerFeedbackStatsDeeplinkModule {
  @ShopperDeepLink
  @JvmStatic
  fun customerFeedbackStats(
    context: Context
  ): Intent {
    return Intent(context, CustomerFeedbackStatsActivity::class.java)
  }
}
