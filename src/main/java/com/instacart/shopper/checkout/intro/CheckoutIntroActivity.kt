/*
 * Hosts the checkout intro screen. inject builds a screen component from the parent's app
 * component and fills the lateinit fields, which the create callback in lifecycleObserver then
 * reads. That callback sets Compose content driven by the view-model and top-nav state streams. It
 * subscribes to one-shot view-model effects, which either start a delivery-selection activity or
 * show an orientation, and it sends the load and batch-binding events. A result from the
 * delivery-selection activity returns to the view model as DeliveryFinished. Subscriptions collect
 * in one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.checkout.intro

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CheckoutIntroActivity : BaseActivity<CheckoutIntroComponent.Parent>(), TopNavConfigurable, CanRenderAcceptedBatchMessage {

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.CHECKOUT

    /**
     * Set only in inject; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentProvider: DefaultIntentProvider

    lateinit var vmFactory: ISViewModelFactory<CheckoutIntroVM>

    lateinit var orientations: OrientationsImpl

    /**
     * The factory is passed as a lambda, so vmFactory is read when the delegate resolves the view
     * model, not when the activity is constructed.
     */
    val viewModel: CheckoutIntroVM by ViewModelDelegate(CheckoutIntroVM::class.java, { vmFactory }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The wrapping factory creates the top-nav view model with this activity as its argument.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    lateinit var screen: ScreenComponent

    private val disposables = CompositeDisposable()

    init {
        // Runs in the constructor, so every later subscription added to disposables falls under
        // the ON_DESTROY binding.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val deliverySelection = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Cancelled results, and OK results without data, send no event.
        if (it.resultCode == RESULT_OK) {
            it.data?.let {
                // Accepts the id as a Long or as a numeric String: "42" gives 42, while "abc" or a
                // missing extra gives null.
                val deliveryId = (it.extras?.get("order_delivery_id") as? Long)
                    ?: (it.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                // -1 stands for "no delivery id" when parsing failed.
                viewModel.processInput(CheckoutIntroEvent.DeliveryFinished(deliveryId ?: -1L))
            }
        }
    }

    /**
     * Re-read from the intent on each access, parsed the same way as the delivery id, and -1 when
     * absent or not numeric.
     */
    override val batchId: Long
        get() = (intent.extras?.get("batch_id") as? Long)
            ?: ((intent.extras?.get("batch_id") as? String)?.toLongOrNull()) ?: -1L

    override fun inject(savedInstanceState: Bundle?, parent: CheckoutIntroComponent.Parent) {
        val factory = parent.checkoutIntroComponent()
        // Scopes the state transitioner to this batch and the Checkout screen, with this activity
        // as owner.
        val module = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.Checkout,
            this,
            OmegaStateTransitionerConfig(true)
        )
        // The cast throws ClassCastException if the factory holds a different app component
        // implementation.
        val appComponent = factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Impl(appComponent, module)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.checkoutIntroVMProvider)
        orientations = appComponent.orientationsImpl()
        // Unchecked at compile time; a provider returning another type fails here with
        // ClassCastException.
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver? {
        return onCreateObserver(
            {
                screen.setContent("checkout_intro") {
                    // The given initial states render until each stream emits.
                    val state by viewModel.viewState.subscribeAsState(CheckoutIntroState(null, UiState()))
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                    CheckoutIntroScaffold(
                        state.uiState,
                        topNavState,
                        viewModel::processInput,
                    )
                }

                // Errors go to the team's logger when a code owner is set, else to the default logger
                val team = Codeowner_sharedshopper_checkout_introimpl.CODEOWNER
                // The !! throws if the code owner has no entry in teamTimberLoggers.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Effects are observed on the main thread because both branches start activities
                // or show UI. An error is logged and ends this subscription.
                disposables += viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it) {
                            is CheckoutIntroEffect.NavigateTo -> deliverySelection.launch(intentProvider.intentFor(it.route))
                            is CheckoutIntroEffect.ShowOrientation -> orientations.show(
                                activity = this,
                                orientationId = it.identifier,
                                orientationDataOverride = null,
                                skipCompletedCheck = it.skipCompletedCheck,
                            )
                        }
                    }, { logger.e(it) })

                // Missing extras or a missing key both give -1.
                val incomingOrderDeliveryId = intent.extras
                    ?.getLongValue("selected_order_delivery_id", -1L)
                    ?: -1L
                viewModel.processInput(CheckoutIntroEvent.ScreenLoad(incomingOrderDeliveryId))

                // Binds the top bar to this batch, using -1 when the intent carried no usable
                // batch id.
                topNavVM.processInput(
                    TopNavEvent.BindActiveBatch(
                        batchId,
                        batchSupportType,
                    )
                )
            },
            null
        )
    }
}
