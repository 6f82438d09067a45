/*
 * Hosts a Compose screen for the call-store step of delivery-only store arrival, backed by two
 * view models: CallStoreVM for the screen content and TopNavComposeVM for the top bar. inject
 * builds the component from a transitioner module keyed on the intent's batch id, which fills the
 * lateinit fields the view-model factories read. On create, the content subscribes to both view
 * states, view effects are observed on the main thread, and load events go to both models. Back
 * presses are forwarded to CallStoreVM as events.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_last_mile_deliveryimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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

class CallStoreActivity : BaseActivity<CallStoreComponent.Parent>() {
    /**
     * Holds the view-effect subscription and is handed to LifecycleDisposable with ON_DESTROY in
     * init.
     */
    val disposables = CompositeDisposable()

    /**
     * The factory lambda reads the injected field, so vm must not be touched before inject has
     * run.
     */
    val vm: CallStoreVM by ViewModelDelegate(CallStoreVM::class.java, { callStoreVMFactory }, false)

    @Inject
    lateinit var callStoreVMFactory: ISViewModelFactory<CallStoreVM>

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is built on demand from topNavFactory, with this activity passed to create.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this@CallStoreActivity) } },
        false
    )

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // Forwards every back press to CallStoreVM as an OnBack event, then returns true.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            vm.processInput(CallStoreEvent.OnBack())
            true
        }
    }

    override fun inject(savedInstanceState: Bundle?, typedParent: CallStoreComponent.Parent) {
        // Ties state transitions to the intent's batch and the DeliveryOnlyCallStore screen. A
        // missing or unparsable batch id gives BatchId(-1).
        val module = OmegaStateTransitionerModule(
            BatchId(intent.getBatchIdOrDefault()),
            OmegaState.Screen.DeliveryOnlyCallStore,
            this
        )
        typedParent.callStoreComponentFactory().create(module).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver? = onCreateObserver {
        screen.setContent("callStore") {
            // CallStoreState() and TopNavViewState() are rendered until each stream first emits.
            val vmState by vm.viewState.subscribeAsState(CallStoreState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            CallStoreScaffold(
                viewState = vmState.uiState,
                topNavViewState = topNavViewState,
            )
        }

        // Errors go to the owning team's logger, or the default one when no team is set
        val logger: TimberLogger = Codeowner_sharedshopper_last_mile_deliveryimpl.CODEOWNER
            ?.let { teamTimberLoggers[it]!! }
            ?: TimberLogger

        // Stream errors are passed to logger.e instead of reaching handleViewEffect.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleViewEffect, logger::e)

        // ScreenLoad starts CallStoreVM. BindBatchCommon gives the top bar the batch id and
        // support type read from the same intent.
        vm.processInput(CallStoreEvent.ScreenLoad())
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = intent.getBatchIdOrDefault(),
                batchSupportType = intent.getBatchSupportType()
            )
        )
    }

    /**
     * Runs on the main thread for each effect emitted by vm.viewEffects.
     */
    private fun handleViewEffect(viewEffect: CallStoreEffect) = when (viewEffect) {
        else -> {}
    }

    // The batch id extra may be stored as a Long or as a numeric String; -1 when absent or invalid
    private fun Intent.getBatchIdOrDefault(): Long =
        (extras?.get("batch_id") as? Long)
            ?: (extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * A null intent, a missing extra, or a name outside the enum falls back to UNKNOWN.
     */
    private fun Intent?.getBatchSupportType(): BatchSupportType =
        this?.extras?.getString("batch_support_type")?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
            ?: BatchSupportType.UNKNOWN
}
