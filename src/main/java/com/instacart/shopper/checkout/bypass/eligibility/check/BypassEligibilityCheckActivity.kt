/*
 * Hosts the bypass eligibility check screen. inject builds a dependency component from the
 * intent's batch id and an Omega state transitioner config chosen by an experiment, then stores
 * the view model factories and screen tracer that component provides. The lifecycle observer reads
 * those stored fields to render the Compose scaffold from both view models' state streams. It also
 * subscribes to view effects and sends the initial screen load and top nav batch binding events.
 * The view model delegates read the lateinit factories through lambdas, so a factory that is read
 * before inject assigns it throws.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.roulette.Features
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTransitionInFlightException
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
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

internal class BypassEligibilityCheckActivity : BaseActivity<BypassEligibilityCheckComponent.Parent>() {

    /**
     * Assigned in inject from the created component and read only through the vm delegate's
     * factory lambda.
     */
    lateinit var bypassEligibilityCheckVMFactory: ISViewModelFactory<BypassEligibilityCheckVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Set in inject and used by the lifecycle observer to set the Compose content under the
     * bypassEligibilityCheck key.
     */
    lateinit var screen: ScreenComponent

    val vm by ViewModelDelegate(BypassEligibilityCheckVM::class.java, { bypassEligibilityCheckVMFactory }, false)
    /**
     * Builds a TopNavComposeVM from topNavFactory with this activity as the argument, so
     * topNavFactory must already be assigned when this lambda runs.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false,
    )

    // Disposed together with the activity on ON_DESTROY.
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    override fun inject(savedInstanceState: Bundle?, parent: BypassEligibilityCheckComponent.Parent) {
      // useControl is true only when the roulette returns exactly CONTROL; any other variant gets
      // the config that filters out the in-flight error.
      val useControl = parent.bypassEligibilityRoulette()
          .evaluate(Features.newExperiment("ful_txn_bypass_eligibility_check_in_flight_error_handling")) == "CONTROL"
        // A missing extra or a String that does not parse falls back to -1; for example "42" gives
        // 42 and "abc" gives -1.
        val component = parent.bypassEligibilityCheckComponentFactory()
            .create(
                OmegaStateTransitionerModule(
                    // The batch id may arrive as a Long or as a String extra.
                    batchId = BatchId(
                        intent.extras?.get("batch_id") as? Long
                            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                            ?: -1L
                    ),
                    screen = OmegaState.Screen.BypassEligibilityCheck,
                    config = when (useControl) {
                        // shouldHandleErrors returns false only for OmegaTransitionInFlightException
                        // and true for every other throwable.
                        false -> OmegaStateTransitionerConfig(
                          shouldHandleErrors = { !(it is OmegaTransitionInFlightException) },
                        )
                        // The control group keeps the transitioner's default config, with no
                        // shouldHandleErrors override.
                        true -> OmegaStateTransitionerConfig()
                    },
                    activity = this
                ))
        bypassEligibilityCheckVMFactory = component.bypassEligibilityCheckVMFactory()
        topNavFactory = component.topNavFactory()
        screen = ScreenComponent(this, component.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {

        screen.setContent("bypassEligibilityCheck") {
            // The scaffold gets the default-constructed states passed to subscribeAsState until
            // each stream emits.
            BypassEligibilityCheckScaffold(
                state = vm.viewState.subscribeAsState(BypassEligibilityCheckState()).value,
                topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value,
                eventConsumer = remember(vm) { vm::processInput }
            )
        }

        val team = Codeowner_sharedshopper_checkout_bypass_eligibility_checkimpl.CODEOWNER
        // Uses the team logger when the codeowner constant is non-null; the !! throws if
        // teamTimberLoggers has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are delivered on the main thread, stream errors go to the chosen logger, and
        // adding the subscription to disposables ends it on ON_DESTROY.
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                // View effects are not handled yet; any emitted effect throws.
                { TODO() },
                { logger.e(it) }
            )
            .let(disposables::plusAssign)

        // Sent after the viewEffects subscription is attached, so that subscriber is already in
        // place when the load is processed.
        vm.processInput(BypassEligibilityCheckEvent.ScreenLoad())

        // Parses the batch id the same way as inject, so a missing or unparseable extra binds the
        // top nav to -1 with the CHECKOUT support type.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L,
                batchSupportType = BatchSupportType.CHECKOUT
            )
        )
    }
}
