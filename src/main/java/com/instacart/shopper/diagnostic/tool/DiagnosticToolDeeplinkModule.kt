/*
 * Maps two deep links to explicit intents for their screens. Each method only builds the Intent
 * from the given context and adds no extras.
 */
package com.instacart.shopper.diagnostic.tool

import android.content.Context
import android.content.Intent
import com.instacart.shopper.diagnostic.tool.info_page.InfoPageActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object DiagnosticToolDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun diagnosticTool(context: Context): Intent {
        return Intent(context, DiagnosticToolActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun shopperBanInfo(context: Context): Intent {
        // Opens the info page screen rather than the diagnostic tool.
        return Intent(context, InfoPageActivity::class.java)
    }
}
