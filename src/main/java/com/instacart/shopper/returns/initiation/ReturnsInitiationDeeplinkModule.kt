/*
 * Maps two deep links to screens of the returns flow: one opens the instruction screen, the other
 * the item list screen. Each builds an explicit Intent from the given context and adds no extras.
 */
package com.instacart.shopper.returns.initiation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionActivity
import com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListActivity

object ReturnsInitiationDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun returnsInitiation(context: Context): Intent {
        return Intent(context, ReturnsInitiationInstructionActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun returnsInitiationItemList(context: Context): Intent {
        return Intent(context, ReturnsInitiationItemListActivity::class.java)
    }
}
