/*
 * Provides a deep-link entry that returns a bare Intent for NotAcceptedReasonActivity; it adds no
 * batch_id itself.
 */
package com.instacart.shopper.returns.not_accepted_reason

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object NotAcceptedReasonDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun notAcceptedReasonActivity(
        context: Context
    ): Intent = Intent(context, NotAcceptedReasonActivity::class.java)
}
