/*
 * Hosts the recommended replacements screen. It reads batch, delivery and item ids from the intent
 * extras, builds a component from them and injects its fields. It then renders a Compose scaffold
 * that combines the state streams of three view models. Effects from the replacements view model
 * are handled on the main thread. The view model receives a load event on create and a closed
 * event on every stop.
 */
package com.instacart.shopper.picking.recommended.replacements

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_recommended_replacementsimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class RecommendedReplacementsActivity : BaseActivity<RecommendedReplacementsComponent.Parent>() {

    @Inject
    lateinit var recommendedReplacementsVMFactory: ISViewModelFactory<RecommendedReplacementsVM>
    /**
     * The delegate gets the factory through a lambda, so the lateinit factory is read only on
     * first access to vm, which must come after inject has filled it.
     */
    val vm: RecommendedReplacementsVM by ViewModelDelegate(
        RecommendedReplacementsVM::class.java,
        { recommendedReplacementsVMFactory },
        false
    )

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The factory is built inside the lambda, passing this activity to topNavFactory.create, so it
     * too is created only on first access.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    internal val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    @Inject
    lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver
    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var errorLogger: PickingFlowErrorLoggerImpl

    override fun inject(savedInstanceState: Bundle?, parent: RecommendedReplacementsComponent.Parent) {
        // Each id is read as a Long extra, or as a String extra parsed to Long, and falls back to
        // -1 when the extra is absent or unparseable; for example a "batch_id" of "123" gives 123,
        // while "abc" gives -1.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderItemId = intent.extras?.get("order_item_id") as? Long
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L

        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()

        // Without both the flow source and the flow type the component cannot be created, so the
        // ids are logged and the activity finishes with none of its @Inject fields set.
        if (flowSource == null || flowType == null) {
            // Injection has not run at this point, so the logger is normally uninitialized and is
            // constructed here directly.
            if (!::errorLogger.isInitialized) errorLogger = PickingFlowErrorLoggerImpl()
            errorLogger.log(
                orderItemId = orderItemId,
                batchId = batchId,
                deliveryId = orderDeliveryId,
                message = "RecommendedReplacementsActivity: Flow data missing, unable to proceed. Intent extras: ${intent.extras}"
            )
            finish()
            return
        }

        // The component is scoped to this flow and to the batch, delivery and item ids, and its
        // transitioner module is bound to the batch and this activity; inject then fills every
        // @Inject field above.
        parent
            .recommendedReplacementsComponentFactory()
            .create(
                flowSource,
                flowType,
                OmegaStateTransitionerModule(BatchId(batchId), null, this),
                orderDeliveryId,
                orderItemId)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver(
            onCreate = {
                screen.setContent("recommendedReplacements") {
                    // Each stream is collected as Compose state starting from an empty initial
                    // value, so the scaffold can draw before the first emission arrives.
                    val viewState by vm.viewState.subscribeAsState(RecommendedReplacementsState())
                    val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                    val pickingFlowNavigationViewState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))

                    RecommendedReplacementsScaffold(viewState.uiState, pickingFlowNavigationViewState, topNavViewState)
                }

                val team = Codeowner_sharedshopper_picking_recommended_replacementsimpl.CODEOWNER
                val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RecommendedReplacementsViewEffectHandler(this),
                        RecommendedReplacementsViewEffectErrorHandler(logger)
                    )

                lifecycle.addObserver(pickToLightLifecycleObserver)
                lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

                vm.processInput(RecommendedReplacementsEvent.ScreenLoad())

                // Set up the unfound flow menu for this batch
                val batchId = intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L
                topNavVM.setupUnfoundFlowMenu(batchId)
            },
            null)
    }

    /**
     * onStop runs each time the activity leaves the foreground, not only when it finishes, so
     * ScreenClosed can be sent more than once over the screen's life.
     */
    override fun onStop() {
        // Tell the VM that the screen is closing
        vm.processInput(RecommendedReplacementsEvent.ScreenClosed())
        super.onStop()
    }
}
