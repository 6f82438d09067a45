/*
 * Provides the deep-link entry that returns an intent targeting the eligibility activity.
 */
package com.instacart.shopper.heavy.pay.eligibility.navigation

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.heavy.pay.eligibility.ui.HeavyPayEligibilityActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object HeavyPayEligibilityDeepLinkModule {

    @ShopperDeepLink
    @Keep
    @JvmStatic
    fun heavyPayEligibility(context: Context): Intent {
        return Intent(context, HeavyPayEligibilityActivity::class.java).apply {
            // A numeric batch_id string in this intent's extras is replaced by its Long value
            // under the same key.
            extras?.let { bundle ->
                bundle.getString("batch_id")?.let { value ->
                    value.toLongOrNull()?.let {
                        putExtra("batch_id", it)
                    }
                }
            }
        }
    }
}
