/*
 * Supplies the ShopperDeepLink entry that builds a plain intent opening the activity, with no
 * extras attached.
 */
package com.instacart.shopper.staging.count.bags.and.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object StagingCountBagsAndItemsDeeplinkModule {

  @JvmStatic
  @ShopperDeepLink
  fun stagingCountBagsAndItems(context: Context): Intent {
    return Intent(context, StagingCountBagsAndItemsActivity::class.java)
  }
}
