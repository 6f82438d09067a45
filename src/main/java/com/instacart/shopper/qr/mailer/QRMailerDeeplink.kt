/*
 * Builds the intent that opens QRMailerActivity and copies each query parameter of the deep-link
 * URI into a string extra, so ?version=2&slot=1 gives the extras "2" and "1".
 */
package com.instacart.shopper.qr.mailer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri

object QRMailerDeeplink {
    @JvmStatic
    @ShopperDeepLink
    fun qrMailer(context: Context, extras: Bundle?): Intent {
        return Intent(context, QRMailerActivity::class.java).also {
            val uri = getDeepLinkUri(extras!!)
            uri.queryParameterNames.forEach { name -> it.putExtra(name, uri.getQueryParameter(name)) }
        }
    }
}
