/*
 * Hosts the runner driver's wait-in-car screen. Injection builds a subcomponent from the parent's
 * factory with a state-transitioner module keyed by the batch id from the intent. On create, the
 * activity renders a Compose scaffold from two view models' states, subscribes to the wait-in-car
 * model's effects, sends it a screen-load event and binds the top navigation to the batch. Back
 * presses go to the same model. Subscriptions collect in one CompositeDisposable handed to a
 * LifecycleDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_last_mile_deliveryimpl
import com.instacart.shopper.log.Team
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

class WaitInCarActivity : BaseActivity<WaitInCarComponent.Parent>() {
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var waitInCarVMFactory: ISViewModelFactory<WaitInCarVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambdas read the lateinit fields when the model is first resolved, so either
     * model may be touched only after inject has filled those fields.
     */
    private val vm by ViewModelDelegate(WaitInCarVM::class.java, { waitInCarVMFactory }, false)
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    /**
     * Runs in the constructor, so the disposable binding and back callback exist before any
     * lifecycle event fires.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)

        // The lambda sends OnBack to the view model and returns true on each back press.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            vm.processInput(WaitInCarEvent.OnBack())
            true
        }
    }

    /**
     * If the extra is absent or not numeric, the id becomes -1; for example "abc" gives null from
     * toLongOrNull and so -1.
     */
    override fun inject(bundle: Bundle?, parent: WaitInCarComponent.Parent) {
        val factory = parent.waitInCarComponentFactory()

        // The batch id extra may be stored either as a Long or as a numeric String.
        val batchId = BatchId(intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L)

        // The module ties this activity and the RunnerDriverWaitInCar screen to that batch id
        // before the subcomponent injects the fields.
        val omegaModule = OmegaStateTransitionerModule(batchId, OmegaState.Screen.RunnerDriverWaitInCar, this)

        factory.create(omegaModule).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("waitInCar") {
            // Both states start from default instances, so the scaffold can render before either
            // model emits.
            val state by vm.viewState.subscribeAsState(WaitInCarState())
            val navBarState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            WaitInCarScaffold(state.uiState, navBarState)
        }

        // Errors go to the owning team's logger when one is registered.
        val team: Team? = Codeowner_sharedshopper_last_mile_deliveryimpl.CODEOWNER
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread, stream errors are only logged, and the
        // subscription joins the disposables released on destroy.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    else -> {}
                }
            }, { error -> logger.e(error) })

        // ScreenLoad is sent only after the effect subscription has been added.
        vm.processInput(WaitInCarEvent.ScreenLoad())
        // Parsed again with the same -1 fallback, because the top bar takes the raw Long rather
        // than the BatchId wrapper.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing batch_support_type extra, or one that names no constant, falls back to
        // BatchSupportType.UNKNOWN below.
        val supportTypeName = intent?.extras?.getString("batch_support_type")

        // Name matching is exact and case-sensitive, comparing against each constant's name in
        // declaration order.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId,
                supportTypeName?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
                    ?: BatchSupportType.UNKNOWN
            )
        )
    }, null)
}
