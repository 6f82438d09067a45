/*
 * Exposes a deep-link factory that builds an explicit Intent opening the reimbursement create/edit
 * activity, with no extras.
 */
package com.instacart.shopper.reimbursement.create.edit.di

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.reimbursement.create.edit.ui.ReimbursementCreateEditActivity

object ReimbursementCreateEditDeepLinks {
    @Keep
    @ShopperDeepLink
    @JvmStatic
    fun reimbursementForm(context: Context): Intent = Intent(context, ReimbursementCreateEditActivity::class.java)
}
