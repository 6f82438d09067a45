/*
 * Opens the education activity with no extras, so it shows the orientation view with batch id -1.
 */
package com.instacart.shopper.picking.digital.scales

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DigitalScalesEducationDeeplinks {
    @JvmStatic
    @ShopperDeepLink
    fun digitalScalesEducation(context: Context) =
        Intent(context, DigitalScalesEducationActivity::class.java)
}
