/*
 * Runs the dynamic selfie check screen by following the hosting activity's lifecycle. On create it
 * sets Compose content that renders the view model's state, subscribes to the view model's one-off
 * effects, notifies the callback and asks the view model to load the screen. Lifecycle and view
 * model store come from the activity, so the view model lives in the activity's store. An effect
 * either starts the external selfie flow, whose result goes back to the view model as an input, or
 * reports completion and closes the activity. Start, stop and destroy are passed on as view model
 * events.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_dynamicimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.dynamic.DynamicSelfieStateCallback
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl
import com.instacart.shopper.garsavex.GarsavexRequest
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class DynamicSelfieCheckLifecycleObserver internal constructor(
    private val screen: ScreenComponent,
    private val activity: DynamicSelfieCheckActivity,
    private val data: DynamicSelfieCheckResult,
    private val selfieStateCallback: DynamicSelfieStateCallback,
    impl: GarsavexContractFactoryImpl,
    vmFactory: ISViewModelFactory<DynamicSelfieCheckVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Resolved through this object's viewModelStore, which is the activity's store, using the
     * supplied factory.
     */
    val vm by ViewModelDelegate<DynamicSelfieCheckLifecycleObserver, DynamicSelfieCheckVM>(DynamicSelfieCheckVM::class.java, { vmFactory }, false)

    // Cleared when this owner's lifecycle reaches ON_DESTROY.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered during construction, since AndroidX rejects registration once the activity is
     * STARTED. Each response is fed back to the view model as a HandleSelfieResponse event.
     */
    private val selfieLauncher: ActivityResultLauncher<GarsavexRequest> = activity.registerForActivityResult(
        impl.create()
    ) { response ->
        vm.processInput(DynamicSelfieCheckEvent.HandleSelfieResponse(response))
    }

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        screen.setContent(tag = "DynamicSelfieCheckConsent") {
            // Starts from an all-null state until the view model's state stream emits.
            val model by vm.viewState.subscribeAsState(DynamicSelfieCheckState(null, null, null, null))

            DynamicSelfieCheckScreen(
                spec = model.dynamicSelfieSpec,
            )

            // Disabled no-op handler.
            BackHandler(enabled = false) {}
        }

        val team = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
        // Uses the team's logger when a code owner is set, and the default Timber logger
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are handled on the main thread because they launch an activity result and finish
        // the activity.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is DynamicSelfieCheckEffect.ShowSelfieCheck -> {
                            selfieLauncher.launch(effect.request)
                        }

                        is DynamicSelfieCheckEffect.SelfieCheckCompleted -> {
                            // The callback receives the report id before the activity finishes.
                            selfieStateCallback.onSelfieCheckCompleted(effect.reportId)
                            activity.finish()
                        }
                    }
                },
                { error -> logger.e(error) }
            )

        // The callback is told about the check before the view model starts loading the screen.
        selfieStateCallback.onSelfieCheckReceived(data)
        vm.processInput(DynamicSelfieCheckEvent.LoadScreen(data))
    }

    override fun onStart(owner: LifecycleOwner) {
        vm.processInput(DynamicSelfieCheckEvent.OnForeground)
    }

    override fun onStop(owner: LifecycleOwner) {
        vm.processInput(DynamicSelfieCheckEvent.OnBackground)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        vm.processInput(DynamicSelfieCheckEvent.OnDestroy)
    }
}
