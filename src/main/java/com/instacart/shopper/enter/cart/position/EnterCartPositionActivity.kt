/*
 * Hosts the enter-cart-position screen and wires its view models to Compose. inject reads the flow
 * source, flow type, batch id and order item id from the intent extras. If either flow value is
 * missing, it logs and finishes; otherwise it builds the Dagger subcomponent that fills the
 * @Inject fields. On create, the lifecycle observer sets Compose content that renders both view
 * models' states, subscribes to screen effects on the main thread, sends ScreenLoad and binds the
 * top nav to the batch. Both view models are built lazily by ViewModelDelegate from the injected
 * factories, so they depend on inject having run.
 */
package com.instacart.shopper.enter.cart.position

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_enter_cart_positionimpl
import com.instacart.shopper.log.ConsumerLogOnError
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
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

class EnterCartPositionActivity : BaseActivity<EnterCartPositionComponent.Parent>() {

    /**
     * Holds the effect subscription made in the create observer; init ties it to ON_DESTROY
     * through LifecycleDisposable.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var screen: ScreenComponent

    @Inject
    lateinit var enterCartPositionVMFactory: ISViewModelFactory<EnterCartPositionVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda reads the lateinit enterCartPositionVMFactory, so reading vm before
     * inject completes throws an uninitialized-property error.
     */
    val vm: EnterCartPositionVM by ViewModelDelegate<EnterCartPositionActivity, EnterCartPositionVM>(
        EnterCartPositionVM::class.java,
        { enterCartPositionVMFactory },
        false
    )

    /**
     * topNavFactory.create needs this activity, so it is wrapped in an ISViewModelFactory lambda
     * rather than injected as a ready factory.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate<EnterCartPositionActivity, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    init {
        // Registered in init, before any lifecycle event is dispatched, so the destroy event
        // cannot be missed.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedState: Bundle?, parent: EnterCartPositionComponent.Parent) {
        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()
        // EnterCartPositionParams takes both as non-null. When either is absent, injection is
        // skipped and the activity finishes, leaving every lateinit field unset.
        if (flowSource == null || flowType == null) {
            val team: Team? = Codeowner_sharedshopper_enter_cart_positionimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("EnterCartPositionActivity: Missing flowSource=$flowSource or flowType=$flowType, finishing.")
            finish()
            return
        }
        // Accepts the id as either a Long or a numeric String extra, with the Long checked first.
        // For example, 42L or "42" give 42, while "abc" or no extra give -1.
        val batchId = (intent.extras?.get(BATCH_ID) as? Long) ?: (intent.extras?.get(
            BATCH_ID) as? String)?.toLongOrNull() ?: -1L
        // Parsed the same way as batchId, so a missing or non-numeric id also becomes -1.
        val shopperOrderItemId = (intent.extras?.get(SHOPPER_ORDER_ITEM_ID) as? Long)
            ?: (intent.extras?.get(SHOPPER_ORDER_ITEM_ID) as? String)?.toLongOrNull() ?: -1L
        // The transitioner module and the params receive the same batchId, including -1 when none
        // was parsed.
        parent.enterCartPositionComponentFactory()
            .create(
                transitionerModule = OmegaStateTransitionerModule(
                    BatchId(batchId),
                    null,
                    this@EnterCartPositionActivity
                ),
                params = EnterCartPositionParams(
                    batchId = batchId,
                    shopperOrderItemId = shopperOrderItemId,
                    flowSource = flowSource,
                    flowType = flowType
                )
            )
            .inject(this@EnterCartPositionActivity)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        // Effects are subscribed before ScreenLoad is sent. The batch id is parsed again from the
        // extras with the same Long-or-String fallback to -1 and passed to the top nav with the
        // parsed support type.
        return onCreateObserver(onCreate = {
            screen.setContent("enterCartPosition") {
                // The default states are shown until each view model's stream first emits.
                val viewState by vm.viewState.subscribeAsState(EnterCartPositionState())
                val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                EnterCartPositionScaffold(
                    uiState = viewState.uiState,
                    topNavViewState = topNavViewState
                )
            }

            val team: Team? = Codeowner_sharedshopper_enter_cart_positionimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleEffect, ConsumerLogOnError(logger))

            vm.processInput(EnterCartPositionEvent.ScreenLoad)

            val batchId = (intent.extras?.get(BATCH_ID) as? Long)
                ?: (intent.extras?.get(BATCH_ID) as? String)?.toLongOrNull() ?: -1L
            val batchSupportType = (intent?.extras?.getString(BATCH_SUPPORT_TYPE))?.let { 
                // A name that isn't a BatchSupportType constant, like a missing extra, falls back
                // to UNKNOWN.
                BatchSupportType.values().firstOrNull { type -> type.name == it } 
            } ?: BatchSupportType.UNKNOWN
            topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
        }, onDestroy = {}
        )
    }

    /**
     * Subscriber for vm.viewEffects, called on the main thread.
     */
    private fun handleEffect(effect: EnterCartPositionEffect) {
        // No effect needs handling on this screen.
    }

    /**
     * Keys of the launching intent's extras. The batch and order item ids may arrive as Long or
     * String, and the support type as a BatchSupportType constant name.
     */
    companion object {
        private const val BATCH_SUPPORT_TYPE = "batch_support_type"
        private const val BATCH_ID = "batch_id"
        private const val SHOPPER_ORDER_ITEM_ID = "shopper_order_item_id"
    }
}
