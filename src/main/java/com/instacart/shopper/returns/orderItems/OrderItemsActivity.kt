/*
 * Hosts the order items summary screen in Compose. inject builds the Dagger component for the
 * batch taken from the intent, and stores the view model factory and currency helper. The onCreate
 * observer then renders OrderItemsScaffold from the view model's state stream, routes its effects
 * and sends ScreenLoad. All Rx subscriptions go into one CompositeDisposable, which is handed to
 * LifecycleDisposable with ON_DESTROY.
 */
package com.instacart.shopper.returns.orderItems

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class OrderItemsActivity : BaseActivity<OrderItemsComponent.Parent>(), Trackable {
    lateinit var currencyUtil: CurrencyUtil
    private val disposables = CompositeDisposable()
    /**
     * Resolved through the vmFactory lambda, so vm must not be read before inject assigns the
     * lateinit factory.
     */
    val vm: OrderItemsVM by ViewModelDelegate(OrderItemsVM::class.java, { vmFactory }, false)

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.CorePicking.OrderItem.Summary

    lateinit var vmFactory: ISViewModelFactory<OrderItemsVM>

    override fun screenEvent(eventKey: String): AnalyticsEvent {
        return AnalyticsEvent("OrderItemsActivity", eventKey)
    }

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: OrderItemsComponent.Parent) {
        // Accepts the id as a Long or a numeric String: 42L or "42" give 42, while a missing key
        // or "abc" gives -1.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        val module = OmegaStateTransitionerModule(batchId, null, this)
        val appComponent = parent.orderItemsComponent().iSAppComponentImpl
        val component = DaggerISAppComponent.OrderItemsComponentImpl(appComponent, module)
        vmFactory = ISViewModelFactory(component.orderItemsVMProvider)
        currencyUtil = appComponent.currencyUtilImplProvider.get()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            setContent {
                OrderItemsScaffold(
                    state = vm.viewState.subscribeAsState(ViewState()).value
                )
            }

            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is Effect.Done -> {
                            finish()
                        }
                    }
                }, {
                    showError(it)
                })

            // Sent after the effect subscription exists, so an effect produced in response already
            // has a subscriber.
            vm.processInput(Event.ScreenLoad())
        }, {})
    }
}
