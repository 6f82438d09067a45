/*
 * Builds the explicit intent that opens the reimbursement order list, exposed as a static, kept
 * deep-link method.
 */
package com.instacart.shopper.reimbursement.order.list

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object ReimbursementOrderListDeepLinks {

  @JvmStatic
  @Keep
  @ShopperDeepLink
  fun reimbursementOrderList(context: Context): Intent {
    // Targets the activity class directly and adds no extras.
    return Intent(context, ReimbursementOrderListActivity::class.java)
  }

}
