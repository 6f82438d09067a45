/*
 * Hosts the age check screen. inject reads the batch and delivery ids from intent extras and
 * builds the age Dagger component by hand. It then creates the lifecycle observer that
 * BaseActivity gets through lifecycleObserver. The observer receives an intent provider, a view
 * model factory over the component's age check provider, and a top nav factory.
 */
package com.instacart.shopper.delivery.agecheck

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent.AgeComponentImpl
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class AgeCheckActivity: BaseActivity<AgeComponent.Parent>() {
    /**
     * Assigned only in inject, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ageCheckLifecycleObserver: AgeCheckLifecycleObserver

    override fun lifecycleObserver(): LifecycleObserver = ageCheckLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, injectableParent: AgeComponent.Parent) {
        val ageComponent = injectableParent.ageComponent()
        // Accepts a Long extra or a numeric string. For example, "42" gives 42, while a missing
        // key or "abc" gives -1.
        val batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L)

        val deliveryId = (intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L)
        val module = OmegaStateTransitionerModule(batchId, null, this)
        // This cast and the one on the top nav factory throw ClassCastException if the graph holds
        // other types.
        val appComponent = ageComponent.iSAppComponentImpl as ISAppComponentImpl
        val createAgeComponent = AgeComponentImpl(appComponent, module, deliveryId)
        val intentProvider = appComponent.intentProvider()
        ageCheckLifecycleObserver =
            AgeCheckLifecycleObserver(this, intentProvider, ISViewModelFactory(createAgeComponent.ageCheckVMProvider))
                .apply {
                    this.topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
                }
    }
}
