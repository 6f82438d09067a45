/*
 * Deep link target that opens the edit-amount screen with an intent carrying no extras, so the
 * activity falls back to its defaults.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReimbursementEditAmountDeeplinkModule {

  @ShopperDeepLink
  @JvmStatic
  fun reimbursementEditAmount(context: Context): Intent {
    return Intent(context, ReimbursementEditAmountActivity::class.java)
  }
}
