/*
 * Builds the intent that opens the standalone batch acceptance screen, exposed as an annotated
 * deep-link entry point.
 */
package com.instacart.shopper.batch.evaluation.common.deeplinks

import android.content.Context
import android.content.Intent
import com.instacart.shopper.batch.evaluation.batch_acceptance.StandaloneBatchAcceptanceActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object BatchAcceptanceDeeplinks {
    /**
     * Lets Java callers invoke it statically without the object instance.
     */
    @JvmStatic
    @ShopperDeepLink
    fun standaloneBatchAcceptance(context: Context): Intent {
        return Intent(context, StandaloneBatchAcceptanceActivity::class.java)
    }
}
