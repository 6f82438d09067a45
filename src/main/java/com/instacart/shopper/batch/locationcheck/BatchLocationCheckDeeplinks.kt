/*
 * Builds the explicit Intent that opens ISBatchLocationCheckActivity; @JvmStatic exposes it as a
 * static deep link target.
 */
package com.instacart.shopper.batch.locationcheck

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BatchLocationCheckDeeplinks {
  @ShopperDeepLink
  @JvmStatic
  fun batchLocationCheck(context: Context): Intent {
    return Intent(context, ISBatchLocationCheckActivity::class.java)
  }
}
