/*
 * Supplies a deep-link handler that returns an intent opening the print-labels activity, with no
 * extras attached.
 */
package com.instacart.shopper.staging.print.labels

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object StagingPrintLabelsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun stagingPrintLabels(context: Context): Intent = Intent(
        context,
        StagingPrintLabelsActivity::class.java
    )
}
