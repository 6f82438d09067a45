/*
 * Hosts the bag checkout screen. inject reads the delivery and batch ids from the launching
 * intent, builds the screen's component with a state transitioner for the checkout screen, and
 * creates the lifecycle observer that owns the view model. The back callback registered in init
 * forwards presses to that view model, so inject must run before any back press. lifecycleObserver
 * hands the same observer to the base activity.
 */
package com.instacart.shopper.checkout.shop2bag

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.scan.DataBarImpl
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class Shop2BagActivity : BaseActivity<Shop2BagComponent.Parent>() {
    /**
     * Set only in inject; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var shop2BagLifecycleObserver: Shop2BagLifecycleObserver

    init {
        // The enabled callback replaces default back handling, so the activity closes only if the
        // view model acts on the Back event.
        onBackPressedDispatcher.addCallback(this) {
            shop2BagLifecycleObserver.vm.processInput(Shop2BagEvent.Back())
        }
    }

    override fun inject(savedInstanceState: Bundle?, injectorProvider: Shop2BagComponent.Parent) {
        val factory: DaggerISAppComponent.Shop2BagComponentFactory =
            injectorProvider.shop2BagComponent()

        // Ids may arrive either as Long or as String extras
        val deliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        // Parsed the same way as the delivery id: "42" gives 42, while a missing or non-numeric
        // extra gives -1.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val batchIdValue = BatchId(batchId)

        // Binds the transitioner to this batch and to the checkout screen state.
        val omegaTransitioner = OmegaStateTransitionerModule(
            batchIdValue,
            OmegaState.Screen.Checkout,
            this,
        )
        val appComponent = factory.iSAppComponentImpl
        // The delivery id is passed to the component as is, so -1 reaches it when the extra was
        // missing.
        val component = DaggerISAppComponent.Shop2BagComponentImpl(appComponent, omegaTransitioner, deliveryId)

        val topNavVMFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        // The view model factory draws the screen's view model from the component's provider.
        val vmFactory = ISViewModelFactory(component.shop2BagVMProvider)
        shop2BagLifecycleObserver = Shop2BagLifecycleObserver(
            batchId = batchIdValue,
            activity = this,
            topNavFactory = topNavVMFactory,
            factory = vmFactory,
            intentProvider = appComponent.intentProvider(),
            dataBar = DataBarImpl()
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = shop2BagLifecycleObserver
}
