/*
 * Builds the explicit Intent that opens ComplianceTunnelsAndBridgesActivity from a Context, as a
 * static method marked with the ShopperDeepLink annotation.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ComplianceTunnelsAndBridgesDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun complianceTunnelsAndBridges(context: Context): Intent = Intent(context, ComplianceTunnelsAndBridgesActivity::class.java)
}
