/*
 * Builds the deep link intent for the promotion details screen without extras, so the activity
 * reads an id of -1.
 */
package com.instacart.shopper.promotion.details

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object PromotionDetailsDeepLinks {

    @JvmStatic
    @Keep
    @ShopperDeepLink
    fun promotionDetails(context: Context): Intent {
        return Intent(context, PromotionDetailsActivity::class.java)
    }
}
