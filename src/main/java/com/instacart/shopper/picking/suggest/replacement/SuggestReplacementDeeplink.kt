/*
 * Deep-link entry that builds an intent to the activity with no extras, so every id there parses
 * as -1.
 */
package com.instacart.shopper.picking.suggest.replacement

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SuggestReplacementDeeplink {

    @ShopperDeepLink
    @JvmStatic
    fun replacementList(context: Context): Intent {
        return Intent(context, SuggestReplacementActivity::class.java)
    }
}
