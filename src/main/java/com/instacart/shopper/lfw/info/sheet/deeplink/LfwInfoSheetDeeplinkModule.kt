/*
 * Builds the Intent that opens LfwInfoSheetActivity for a deep link. The link's "type" query
 * parameter is copied into the "type" extra only when that parameter is present.
 */
package com.instacart.shopper.lfw.info.sheet.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri

object LfwInfoSheetDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun lfwInfoSheet(context: Context, extras: Bundle): Intent {
        return Intent(context, LfwInfoSheetActivity::class.java).apply {
            getDeepLinkUri(extras).getQueryParameter("type")?.let { type ->
                putExtra("type", type)
            }
        }
    }
}
