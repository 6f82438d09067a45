/*
 * Hosts the shopping-list orientation screen. inject reads the batch and order delivery ids from
 * the launching intent, builds the subcomponent and keeps its view-model factory. The vm delegate
 * reads that factory, so inject must have run before vm is first used, or the lateinit access
 * throws. When created, the observer sets Compose content that redraws from the view model's state
 * and sends input back to it. It then subscribes to effects so it can close the screen, and
 * finally sends ScreenLoad.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class DigitalScalesShoppingListOrientationActivity : BaseActivity<DigitalScalesShoppingListOrientationComponent.Parent>() {
    internal lateinit var vmFactory: ISViewModelFactory<DigitalScalesShoppingListOrientationVM>
    val vm: DigitalScalesShoppingListOrientationVM by ViewModelDelegate(
        DigitalScalesShoppingListOrientationVM::class.java,
        { vmFactory },
        false
    )

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(
        savedInstanceState: Bundle?,
        parent: DigitalScalesShoppingListOrientationComponent.Parent
    ) {
        vmFactory = parent.digitalScalesShoppingListOrientationComponent().run {
            // An id may arrive as a Long or as a numeric String. For example, "42" becomes 42L,
            // while a missing key or text such as "abc" falls back to -1L.
            val batchId = (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L

            val orderDeliveryId = (intent.extras?.get("order_delivery_id") as? Long)
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L

            create(batchId, orderDeliveryId).viewModelFactory
        }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // The state stream is read as Compose state, starting from a default state so the
            // first frame can draw before anything is emitted.
            val state by vm.viewState.subscribeAsState(DigitalScalesShoppingListOrientationState())
            DigitalScalesShoppingListOrientationScaffold(
                state,
                vm::processInput
            )
        }

        // Effects are moved onto the main thread so finish() is called on the UI thread; stream
        // errors are logged instead of being rethrown.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is DigitalScalesShoppingListOrientationEffect.FinishActivity -> finish()
                }
            }, { TimberLogger.e(it) })

        // It is sent after the content and the effect subscription are set up, so the view model's
        // response already has observers.
        vm.processInput(DigitalScalesShoppingListOrientationEvent.ScreenLoad())
    }, null)
}
