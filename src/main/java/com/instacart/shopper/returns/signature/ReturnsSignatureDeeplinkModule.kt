/*
 * Builds the explicit Intent that opens ReturnsSignatureActivity. It adds no batch_id extra, so
 * the activity falls back to -1.
 */
package com.instacart.shopper.returns.signature

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

@Suppress("unused")
object ReturnsSignatureDeeplinkModule {
	@JvmStatic
	@ShopperDeepLink
	fun returnSignatureActivity(context: Context): Intent {
		return Intent(context, ReturnsSignatureActivity::class.java)
	}
}
