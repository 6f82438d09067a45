/*
 * Hosts the block-customer screen. In inject it builds a Dagger subcomponent from the batch id and
 * order delivery id read from the launching intent, and wraps the component's view model provider
 * in a factory. Once created, it renders Compose UI from the view model's state stream, subscribes
 * to view effects and sends ScreenLoad. inject must assign the factory before vm is first read.
 * The effect subscription lives in a composite disposable tied to ON_DESTROY.
 */
package com.instacart.shopper.delivery.feedback.block

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_feedback_blockimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class BlockCustomerActivity : BaseActivity<BlockCustomerComponent.Parent>() {

    /**
     * Collects the view-effect subscription so it is disposed together with the activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in inject; reading it earlier throws UninitializedPropertyAccessException, since it
     * is lateinit.
     */
    lateinit var blockCustomerVMFactory: ISViewModelFactory<BlockCustomerVM>
    /**
     * The factory is passed as a lambda, so it is only read when vm is first resolved, which
     * happens after inject has run.
     */
    val vm by ViewModelDelegate(BlockCustomerVM::class.java, { blockCustomerVMFactory }, false)

    init {
        // Registered at construction so the disposables are bound to ON_DESTROY before any
        // subscription is added.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: BlockCustomerComponent.Parent) {
        // A missing or unparsable extra becomes -1 through longExtra, so the component is still
        // built with that value.
        val component = parent.blockCustomerComponent().get(
            OmegaStateTransitionerModule(
                BatchId(
                    this.intent.longExtra("batch_id")
                ),
                OmegaState.Screen.DeliveryFeedback,
                this
            ),
            this.intent.longExtra("order_delivery_id")
        )

        // Each view model instance comes from the component's provider, so it sees the delivery id
        // bound above.
        blockCustomerVMFactory = ISViewModelFactory(component.blockCustomerVMProvider())
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver(
            {
                setContent {
                    // Shows a default BlockCustomerState until the view model's first emission.
                    val state by vm.viewState.subscribeAsState(BlockCustomerState())
                    BlockCustomerScaffold(
                        vm::processInput,
                        state,
                    )
                }

                val team: Team? = Codeowner_sharedshopper_delivery_feedback_blockimpl.CODEOWNER
                // Uses the team-specific logger when the code-owner constant is set, otherwise the
                // shared TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Effects are delivered on the main thread, and stream errors are logged instead
                // of reaching the default error handler.
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { TODO() },
                        { logger.e(it) }
                    )
                // Sent last, after the UI and the effect subscription are in place.
                vm.processInput(BlockCustomerEvent.ScreenLoad())
            }
        )
    }
}

// Reads a Long extra that may be stored either as a Long or as a numeric String; -1 when absent or invalid.
private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
