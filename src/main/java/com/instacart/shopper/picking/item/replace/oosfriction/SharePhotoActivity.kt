/*
 * Android screen for sharing photos that builds its own dependency graph in inject from ids read
 * off the launching intent. It reads the batch, delivery and order item ids and wraps the batch id
 * for the state transitioner module. It passes these, with the cache directory, into an
 * item-replace component whose view model provider backs the lifecycle observer. lifecycleObserver
 * returns the field that inject sets, so inject must run first.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.replace.ItemReplaceComponent
import com.telvaren.mvi.ISViewModelFactory

class SharePhotoActivity : BaseActivity<ItemReplaceComponent.Parent>() {

    lateinit var sharePhotoLifecycleObserver: SharePhotoLifecycleObserver

    override fun lifecycleObserver(): LifecycleObserver = sharePhotoLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, component: ItemReplaceComponent.Parent) {
        val factory = component.itemReplaceComponent()

        // Ids may arrive either as Long or as String extras
        val batchId = (intent.extras?.get(EXTRA_BATCH_ID) as? Long)
                ?: (intent.extras?.get(EXTRA_BATCH_ID) as? String)?.toLongOrNull() ?: -1L
        val omegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(batchId), null, this)
        // Same lookup as for batchId: a Long first, else a String parsed with toLongOrNull, else
        // -1; for example "42" gives 42 and "abc" gives -1.
        val deliveryId = (intent.extras?.get(EXTRA_ORDER_DELIVERY_ID) as? Long)
                ?: (intent.extras?.get(EXTRA_ORDER_DELIVERY_ID) as? String)?.toLongOrNull() ?: -1L
        val orderItemId = (intent.extras?.get(EXTRA_ORDER_ITEM_ID) as? Long)
                ?: (intent.extras?.get(EXTRA_ORDER_ITEM_ID) as? String)?.toLongOrNull() ?: -1L
        val cacheDir = ISContextExt.getCacheDirSafely(this)
        val appComponent = factory.iSAppComponentImpl
        val itemReplaceComponent = DaggerISAppComponent.ItemReplaceComponentImpl(
                appComponent, omegaStateTransitionerModule, orderItemId, deliveryId, cacheDir)

        // This is assigned last, because its view model factory needs the component built just
        // above.
        sharePhotoLifecycleObserver = SharePhotoLifecycleObserver(
                intentProvider = appComponent.intentProvider(),
                sharePhotoVMFactory = ISViewModelFactory(itemReplaceComponent.sharePhotoViewModelProvider),
                pickingUtilRouter = appComponent.pickingUtilRouterImpl()
        )
    }

    companion object {

        private const val EXTRA_BATCH_ID = "batch_id"
        private const val EXTRA_ORDER_DELIVERY_ID = "order_delivery_id"
        private const val EXTRA_ORDER_ITEM_ID = "order_item_id"
    }
}
