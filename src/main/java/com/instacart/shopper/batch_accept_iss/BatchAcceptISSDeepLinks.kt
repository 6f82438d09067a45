/*
 * Builds the launch intents for the two batch acceptance screens, picking and runner, and marks
 * each builder as a shopper deep link.
 */
package com.instacart.shopper.batch_accept_iss

import android.content.Context
import android.content.Intent
import com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingActivity
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object BatchAcceptISSDeepLinks {

    /**
     * JvmStatic gives Java callers a static method on the class, not a call through INSTANCE.
     */
    @JvmStatic
    @ShopperDeepLink
    fun batchAcceptISS(context: Context): Intent {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing instance in the task and closes the
        // activities above it, instead of stacking a second copy.
        return Intent(context, BatchAcceptPickingActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @JvmStatic
    @ShopperDeepLink
    fun batchAcceptRunner(context: Context): Intent {
        return Intent(context, BatchAcceptRunnerActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

}
