/*
 * Builds a bare Intent for the intro activity as a deep link. Without extras, the activity uses
 * batch id -1 and an UNKNOWN support type.
 */
package com.instacart.shopper.shopping.sequential.batches

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal const val FLOW_NAME = "sequentialBatchesIntro"

object SequentialBatchesIntroDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun sequentialBatchesIntro(context: Context): Intent =
        Intent(context, SequentialBatchesIntroActivity::class.java)
}
