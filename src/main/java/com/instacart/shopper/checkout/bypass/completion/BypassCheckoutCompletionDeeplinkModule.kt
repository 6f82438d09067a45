/*
 * Maps two shopper deep links to explicit intents, one for the completion activity and one for the
 * instruction activity. Neither method adds extras, so the completion activity reads batch_id from
 * whatever extras the intent carries.
 */
package com.instacart.shopper.checkout.bypass.completion

import android.content.Context
import android.content.Intent
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object BypassCheckoutCompletionDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun bypassCheckoutCompletion(context: Context): Intent {
        return Intent(context, BypassCheckoutCompletionActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun bypassCheckoutCompletionInstruction(context: Context): Intent {
        return Intent(context, BypassCheckoutCompletionInstructionActivity::class.java)
    }
}
