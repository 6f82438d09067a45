/*
 * Builds the Intent that a shopper deep link opens to show the shopping list screen.
 */
package com.instacart.shopper.shopping.list

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object ShoppingListDeeplinkModule {

    /**
     * JvmStatic exposes this as a static method, and Keep stops code shrinking from removing or
     * renaming it.
     */
    @ShopperDeepLink
    @[Keep JvmStatic]
    fun pickingList(context: Context): Intent {
        return Intent(context, ShoppingListActivity::class.java).apply {
            // When a ShoppingListActivity is already in the task, these flags close the activities
            // above it and reuse it rather than stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
