/*
 * Exposes the report-issue screen as a shopper deep link, returning an explicit intent to the
 * activity with no extras set.
 */
package com.instacart.shopper.picking.reportissue

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReportIssueDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun reportIssue(context: Context): Intent {
        return Intent(context, ReportIssueActivity::class.java)
    }
}
