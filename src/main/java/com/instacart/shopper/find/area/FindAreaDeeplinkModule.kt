/*
 * Maps the find-area deep link to an intent with no extras, so the activity's batch id falls back
 * to -1.
 */
package com.instacart.shopper.find.area

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object FindAreaDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun findArea(context: Context): Intent = Intent(context, FindAreaActivity::class.java)
}
