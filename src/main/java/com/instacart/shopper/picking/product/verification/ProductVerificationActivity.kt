/*
 * Shows the product verification screen. It builds its dependency graph from intent extras, draws
 * a Compose scaffold from the verification and top-nav view model states, and turns verification
 * effects into navigation, finishing, marking the item found, or forwarding flow events. On create
 * it sets the content, subscribes to effects on the main thread, adds the flow navigation
 * observer, sends ScreenLoad and binds the top nav to the batch. All subscriptions share one
 * CompositeDisposable. That container is disposed on destroy and is also handed to the mark-found
 * controller.
 */
package com.instacart.shopper.picking.product.verification

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_product_verificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.utils.ItemMarkFoundController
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
import javax.inject.Inject

class ProductVerificationActivity : BaseActivity<ProductVerificationComponent.Parent>() {

    @Inject
    internal lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

    @Inject
    internal lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

    @Inject
    internal lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    @Inject
    internal lateinit var productVerificationVMFactory: ISViewModelFactory<ProductVerificationVM>

    @Inject
    internal lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    internal lateinit var screen: ScreenComponent

    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    @Inject
    internal lateinit var omega: OmegaStateTransitioner

    /**
     * The factory lambda is only read when the delegate resolves the view model. Touching vm
     * before inject has run reads an uninitialized lateinit and throws.
     */
    val vm: ProductVerificationVM by ViewModelDelegate(
        ProductVerificationVM::class.java,
        { productVerificationVMFactory },
        false
    )

    /**
     * The factory passes this activity into topNavFactory.create instead of using an injected view
     * model factory.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    /**
     * Shared by the effect subscription and the mark-found controller, so both are released
     * together at ON_DESTROY.
     */
    private val disposables = CompositeDisposable()

    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    /**
     * Built lazily on the first SuccessVerified effect, after injection has set omega and the
     * factory. Only the order item id maps -1 to null: a missing or non-numeric extra gives null,
     * while "42" gives 42. Batch and delivery ids pass -1 through unchanged.
     */
    private val itemMarkFoundController: ItemMarkFoundController by lazy {
        itemMarkFoundControllerFactory.create(
            null,
            disposables,
            intent.longExtra("batch_id"),
            intent.longExtra("order_delivery_id"),
            intent.longExtra("order_item_id")
                .takeIf { it != -1L },
            omega
        )
    }

    /**
     * Registered during construction, so disposal is tied to ON_DESTROY before any subscription is
     * added in onCreate.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The raw ids go into the component here, including -1 for a missing order item id, unlike the
     * controller's null.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ProductVerificationComponent.Parent) {
        parent.productVerificationComponentFactory().create(
            OmegaStateTransitionerModule(
                BatchId(intent.longExtra("batch_id")),
                OmegaState.Screen.Picking,
                this
            ),
            intent.longExtra("order_delivery_id"),
            intent.longExtra("order_item_id"),
            intent.getFlowType(),
            intent.getFlowSource()
        ).inject(this)
    }

    /**
     * Runs once the activity reaches onCreate, after inject has filled the lateinit fields that
     * the view models and the screen depend on.
     */
    override fun lifecycleObserver(): LifecycleObserver? = onCreateObserver({
        screen.setContent("productVerification") {
                // Each state starts from its default instance until the view model emits its first
                // value.
                val productVerificationState by vm.viewState.subscribeAsState(
                    ProductVerificationState()
                )
                val topNavState by topNavVM.viewState.subscribeAsState(
                    TopNavViewState()
                )
                // System back is routed through the view model as NavIconClicked instead of
                // calling finish here. Leaving the screen then depends on an effect such as
                // GoBack.
                BackHandler {
                    vm.processInput(ProductVerificationEvent.NavIconClicked)
                }
                ProductVerificationScaffold(productVerificationState.uiState, topNavState)

        }
        // Errors go to the code owner's logger when one is registered.
        val team = Codeowner_sharedshopper_picking_product_verificationimpl.CODEOWNER
        // If a team is registered but has no entry in teamTimberLoggers, the !! throws while the
        // screen is being created.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects start activities and call finish, so they are moved to the main thread before
        // running.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect -> effect(this) }, { error -> logger.e(error) })

        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        // ScreenLoad is sent after the effect subscription exists, so effects it triggers have a
        // subscriber on this screen.
        vm.processInput(
            ProductVerificationEvent.ScreenLoad
        )
        // If batch_support_type is absent or not a BatchSupportType name, UNKNOWN is used.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                intent.longExtra("batch_id"),
                intent?.extras?.getString("batch_support_type")
                    ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
            )
        )
    }, null)

    // Runs an effect on this screen: the result route opens its screen, going back finishes, a
    // verified item is marked found and flow events go on to flow navigation.
    private operator fun ProductVerificationEffect.invoke(activity: ProductVerificationActivity) {
        when (this) {
            is ProductVerificationEffect.Navigate -> activity.startActivity(intentProvider.intentFor(route))
            ProductVerificationEffect.GoBack -> activity.finish()
            is ProductVerificationEffect.SuccessVerified -> itemMarkFoundController.markFound(activity)
            is ProductVerificationEffect.ForwardFlowNavigationEvent ->
                pickingFlowNavigationVM.processInput(navigationEvent)
        }
    }

    // Reads an id extra stored as a Long or a numeric String; -1 when missing or invalid.
    private fun Intent.longExtra(key: String): Long {
        // For example, Long 7 gives 7, "123" gives 123, and "abc" gives -1. An Int 7 also gives
        // -1, because only Long and String values are accepted.
        return when (val value = extras?.get(key)) {
            is Long -> value
            is String -> value.toLongOrNull() ?: -1L
            else -> -1L
        }
    }
}
