/*
 * Maps a shopper deep link to an Intent for the orientation activity with no extras, so batch_id
 * is absent and parsed as -1.
 */
package com.instacart.shopper.shop.only.batch.orientation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ShopOnlyBatchOrientationDeeplinkModule {

  @ShopperDeepLink
  @JvmStatic
  fun shopOnlyBatchOrientation(context: Context): Intent {
    return Intent(context, ShopOnlyBatchOrientationActivity::class.java)
  }
}
