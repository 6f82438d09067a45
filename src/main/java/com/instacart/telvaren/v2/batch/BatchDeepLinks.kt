/*
 * Maps batch deep link functions to Intents for the screens that handle them; each takes a
 * Context, is static for Java callers and carries the shopper deep link marker. Most build a plain
 * explicit Intent, two add reuse flags and one delegates to the home activity's factory.
 */
package com.instacart.telvaren.v2.batch

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.telvaren.v2.batch.map.ISBatchMapActivity
import com.instacart.telvaren.v2.batch.postshopping.delivering.handoff.ISPSBatchResumeActivity
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.shopper.head.to.store.ui.HeadToStoreActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.picking.bagscan.find_staging_area.FindStagingAreaActivity
import com.instacart.shopper.remove.batch.ISRemoveBatchActivity
import com.instacart.shopper.shopping.list.ShoppingListActivity

object BatchDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun bagEntry(context: Context): Intent = Intent(context, FindStagingAreaActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun batchMap(context: Context): Intent = Intent(context, ISBatchMapActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun batches(context: Context): Intent = Intent(context, ISBatchesViewActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun headToStore(context: Context): Intent =
        Intent(context, HeadToStoreActivity::class.java).apply {
            // CLEAR_TOP drops activities above an existing instance and SINGLE_TOP hands this
            // Intent to that instance instead of creating another.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

    @JvmStatic
    @ShopperDeepLink
    fun isPsBatchResume(context: Context): Intent = Intent(context, ISPSBatchResumeActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun refreshedBatch(context: Context): Intent = ISHomeActivity.newIntent(context)

    @JvmStatic
    @ShopperDeepLink
    fun removeBatch(context: Context): Intent = Intent(context, ISRemoveBatchActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun rxBatchPickUsingShoppingList(context: Context) = Intent(context, ShoppingListActivity::class.java).apply {
        // Same flags as headToStore, so an existing shopping list screen is reused.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
