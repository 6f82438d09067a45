/*
 * Exposes a deep link that opens the incident report activity, returning a plain intent with no
 * extras set.
 */
package com.instacart.shopper.report.incident.navigation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.report.incident.ui.ReportIncidentActivity

object ReportIncidentDeepLinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun reportIncident(context: Context): Intent = Intent(context, ReportIncidentActivity::class.java)
}
