/*
 * Static deep link handler that builds an intent opening BatchInfoActivity from the given context,
 * with no extras or flags.
 */
package com.instacart.shopper.batch.acceptance.info.impl.di

import android.content.Context
import android.content.Intent
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfoActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object BatchInfoDeeplinks {

    @JvmStatic
    @ShopperDeepLink
    fun batchInfo(context: Context): Intent {
        return Intent(context, BatchInfoActivity::class.java)
    }
}
