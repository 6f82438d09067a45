/*
 * Builds the explicit intent that opens InstantCashoutLandingActivity for the instant cashout deep
 * link.
 */
package com.instacart.shopper.earnings.cashout

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object InstantCashoutDeepLinks {

	/**
	 * JvmStatic exposes the method as a static method, and Keep stops code shrinking from removing
	 * it.
	 */
	@Keep
	@ShopperDeepLink
	@JvmStatic
	fun instantCashout(context: Context): Intent {
		return Intent(context, InstantCashoutLandingActivity::class.java)
	}
}
