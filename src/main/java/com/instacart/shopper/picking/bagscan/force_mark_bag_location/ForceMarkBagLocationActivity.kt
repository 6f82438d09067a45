/*
 * Builds this screen's dependency graph from intent extras and hands lifecycle control to an
 * observer created during injection. inject reads the batch and order delivery ids, wraps them in
 * an Identifier, builds the component with this activity, and assembles the observer from a
 * top-nav view-model factory plus a view-model factory over the component's provider.
 * lifecycleObserver returns that observer, so inject must run first.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.ForceMarkBagLocationComponent_11257f6fImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class ForceMarkBagLocationActivity: BaseActivity<ForceMarkBagLocationComponent.Parent>() {

    /**
     * Assigned only in inject; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var forceMarkBagLocationLifecycleObserver: ForceMarkBagLocationLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, component: ForceMarkBagLocationComponent.Parent) {
        val forceMarkBagLocationComponentFactory = component.forceMarkBagLocationComponent()
        // Ids may arrive either as Long or as String extras; -1 when missing or unparsable
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Same fallback as batchId, so a non-numeric string such as "abc" becomes -1.
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val identifier = Identifier(batchId, orderDeliveryId)
        val appComponent = forceMarkBagLocationComponentFactory.iSAppComponentImpl
        // The same Identifier goes to both the component and the observer, so both work with
        // identical ids.
        val forceMarkBagLocationComponent = ForceMarkBagLocationComponent_11257f6fImpl(appComponent, this, identifier)
        forceMarkBagLocationLifecycleObserver = ForceMarkBagLocationLifecycleObserver(
            this,
            identifier,
            appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory,
            ISViewModelFactory(forceMarkBagLocationComponent.forceMarkBagLocationVMProvider as javax.inject.Provider<ForceMarkBagLocationVM>)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return forceMarkBagLocationLifecycleObserver
    }
}
