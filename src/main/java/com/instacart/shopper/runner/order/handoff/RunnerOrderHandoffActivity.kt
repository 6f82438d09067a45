/*
 * Hosts the runner order handoff screen. inject builds a component from the batch id in the intent
 * extras and takes from it the handoff view model factory, the top nav factory and the screen
 * tracer. The create observer then sets Compose content that draws RunnerOrderHandoffScaffold from
 * the states of both view models. After that it subscribes to handoff view effects, sends
 * ScreenLoad and binds the top nav to the batch. inject must run before either view model is read,
 * because their factories are lateinit fields that only inject assigns.
 */
package com.instacart.shopper.runner.order.handoff

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_runner_order_handoffimpl
import com.instacart.shopper.log.ConsumerLogOnError
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RunnerOrderHandoffActivity : BaseActivity<RunnerOrderHandoffComponentParent>() {
    lateinit var runnerOrderHandoffVMFactory: ISViewModelFactory<RunnerOrderHandoffVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var screen: ScreenComponent

    /**
     * The factory lambda reads the lateinit runnerOrderHandoffVMFactory, so reading vm before
     * inject has assigned it throws.
     */
    val vm: RunnerOrderHandoffVM by ViewModelDelegate(RunnerOrderHandoffVM::class.java, { runnerOrderHandoffVMFactory }, false)
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        ISViewModelFactory { topNavFactory.create(this) }
    }, false)
    /**
     * Collects the effect subscription and the disposable of each customer call, and is registered
     * with LifecycleDisposable for ON_DESTROY.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@RunnerOrderHandoffActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, componentParent: RunnerOrderHandoffComponentParent) {
        // Example: a batch_id of 42L or "42" gives BatchId(42). A value of "abc", an Int 42 or a
        // missing extra gives BatchId(-1).
        val runnerOrderHandoffComponent = componentParent.runnerOrderHandoffComponentFactory().create(
            OmegaStateTransitionerModule(
                // batch_id may arrive either as a Long or as a numeric String
                BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L),
                OmegaState.Screen.RunnerOrderHandoff,
                this,
                OmegaStateTransitionerConfig(true)
            ),
        )

        runnerOrderHandoffVMFactory = ISViewModelFactory(runnerOrderHandoffComponent.runnerOrderHandoffVMProvider)
        topNavFactory = runnerOrderHandoffComponent.topNavViewModelFactory

        // screen is also lateinit, and the create observer calls setContent on it.
        screen = ScreenComponent(this, runnerOrderHandoffComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("runnerOrderHandoff") {
            // The default RunnerOrderHandoffState() is what gets drawn until viewState first
            // emits, and the top nav does the same with TopNavViewState().
            val screenState: RunnerOrderHandoffState by vm.viewState.subscribeAsState(RunnerOrderHandoffState())
            val topNavState: TopNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            RunnerOrderHandoffScaffold(screenState, topNavState)
        }

        // Use the module's codeowner logger, falling back to the default one
        val team = Codeowner_sharedshopper_runner_order_handoffimpl.CODEOWNER
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because each one drives UI work that holds this
        // activity. Stream errors go to the team logger instead of crashing.
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is RunnerOrderHandoffEffect.CallCustomer -> {
                        // Each CallCustomer effect starts a new call controller for its own
                        // deliveryId, and the disposable of that call joins disposables with the
                        // effect subscription.
                        ISCallCustomerController(this@RunnerOrderHandoffActivity, effect.deliveryId)
                            .call(CallerType.CUSTOMER)
                            .addTo(disposables)
                    }
                }
            }, ConsumerLogOnError(logger))
            .addTo(disposables)

        // Sent only after the effect subscription exists, and before the top nav is bound.
        vm.processInput(RunnerOrderHandoffEvent.ScreenLoad)

        // batch_id uses the same -1 fallback as inject. A batch_support_type that is missing or not
        // an enum name gives UNKNOWN.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
                intent?.extras
                    ?.getString("batch_support_type")
                    ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
                    ?: BatchSupportType.UNKNOWN,
            )
        )
    }
}
