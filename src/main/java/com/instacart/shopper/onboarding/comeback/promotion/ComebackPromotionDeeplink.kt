/*
 * Deep-link entry point that returns an explicit intent for the comeback promotion funnel
 * activity. The intent carries no extras.
 */
package com.instacart.shopper.onboarding.comeback.promotion

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelActivity

object ComebackPromotionDeeplink {

    @ShopperDeepLink
    @JvmStatic
    fun comebackPromoFunnel(context: Context): Intent {
        return Intent(context, ComebackPromotionFunnelActivity::class.java)
    }
}
