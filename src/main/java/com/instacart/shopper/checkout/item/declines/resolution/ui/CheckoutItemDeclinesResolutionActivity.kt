/*
 * Shows the item-declines resolution screen. inject reads the batch and order delivery ids from
 * the launching intent, builds the screen's component, and stores the view-model factories and
 * ScreenComponent. The lifecycle observer sets Compose content from both view models' state
 * streams, closes the screen on a NavigateBack effect, binds the top nav and sends a ScreenLoad
 * event. inject has to run before the observer's callback, because that callback reads the
 * lateinit fields it fills.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class CheckoutItemDeclinesResolutionActivity : BaseActivity<CheckoutItemDeclinesResolutionComponent.Parent>(), NamedScreen {

    override val analyticsScreen = AnalyticsScreen.Checkout.ItemDeclines

    /**
     * vmFactory is read only when vm is first used, so using vm before inject sets vmFactory
     * throws for an uninitialized lateinit.
     */
    private val vm: CheckoutItemDeclinesResolutionVM by ViewModelDelegate(
        CheckoutItemDeclinesResolutionVM::class.java,
        { vmFactory },
        false
    )
    /**
     * topNavFactory builds this view model for this activity, so the same rule as for vm applies:
     * it must not be used before inject.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this@CheckoutItemDeclinesResolutionActivity) } },
        false
    )
    private lateinit var screen: ScreenComponent

    /**
     * It is handed to LifecycleDisposable with ON_DESTROY, which ties the subscriptions added in
     * the observer to the activity's destruction.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    private lateinit var vmFactory: ISViewModelFactory<CheckoutItemDeclinesResolutionVM>
    private lateinit var topNavFactory: TopNavComposeVM.Factory

    override fun inject(savedInstanceState: Bundle?, parent: CheckoutItemDeclinesResolutionComponent.Parent) {
        with(parent.checkoutItemDeclinesResolutionComponentFactory()) {
            // Ids may arrive either as Long extras or as numeric String extras.
            val batchId = intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
            // For example, a String extra "42" gives 42, while "x", a missing extra or an Int
            // extra gives -1, because only Long and String values are checked.
            val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                ?: -1L
            // The component gets the parsed ids, which are -1 when the extras are missing, and it
            // supplies the view-model provider.
            val component = DaggerISAppComponent.CheckoutItemDeclinesResolutionComponent_UiImpl(
                iSAppComponentImpl,
                this@CheckoutItemDeclinesResolutionActivity,
                batchId,
                orderDeliveryId
            )

            vmFactory = ISViewModelFactory(component.checkoutItemDeclinesResolutionVMProvider)
            // The cast throws if the provider returns any other type.
            topNavFactory = iSAppComponentImpl.topNavFactoryProvider.get() as TopNavComposeVM.Factory
            val composition = iSAppComponentImpl.rouletteGateScreenTraceComposition()
            screen = ScreenComponent(this@CheckoutItemDeclinesResolutionActivity, composition)
        }
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return SimpleLifecycleObserver({
            screen.setContent("checkoutItemDeclinesResolution") {
                // The default CheckoutItemDeclinesUiState and TopNavViewState are drawn until each
                // stream emits for the first time.
                val viewState = vm.viewState.map { it.uiState }.subscribeAsState(CheckoutItemDeclinesUiState())
                val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())

                // Back press closes the activity directly and sends no event to vm.
                BackHandler {
                    finish()
                }

                CheckoutItemDeclineScaffold(viewState.value, topNavViewState.value)
            }

            // Only NavigateBack does anything here; other effects are ignored, and a stream error
            // is logged and ends this subscription.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        if (effect is CheckoutItemDeclinesResolutionEffect.NavigateBack) {
                            finish()
                        }
                    },
                    {
                        TimberLogger.e(it)
                    }
                )

            // The batch id is parsed again with the same Long-or-String rule used in inject.
            val batchId = intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
            // A missing extra or a string that matches no constant falls back to UNKNOWN.
            val batchSupportType = intent?.extras?.getString("batch_support_type")?.let { value ->
                BatchSupportType.values().firstOrNull { it.name == value }
            } ?: BatchSupportType.UNKNOWN
            // The top nav is bound before the screen load event is sent.
            topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
            vm.processInput(CheckoutItemDeclinesResolutionEvent.ScreenLoad(false))
        })
    }
}
