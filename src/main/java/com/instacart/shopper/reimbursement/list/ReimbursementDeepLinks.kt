/*
 * Turns the reimbursements deep link into an intent that opens the reimbursement list activity.
 */
package com.instacart.shopper.reimbursement.list

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.reimbursement.list.ui.ReimbursementListActivity

object ReimbursementDeepLinks {

  /**
   * JvmStatic exposes this as a static Java method, and Keep stops shrinking from removing or
   * renaming it.
   */
  @JvmStatic
  @Keep
  @ShopperDeepLink
  fun reimbursements(context: Context): Intent {
    return Intent(context, ReimbursementListActivity::class.java)
  }

}
