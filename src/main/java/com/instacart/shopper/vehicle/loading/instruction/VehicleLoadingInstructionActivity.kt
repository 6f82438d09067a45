/*
 * Hosts the vehicle loading instruction screen. Injection first builds a subcomponent around the
 * batch id read from the intent. Later the on-create observer sets the Compose content from two
 * view models, subscribes to effects and sends the first inputs. That order matters: the view
 * model delegates read injected factories, so they must not be touched before inject runs. The
 * subscriptions live in one CompositeDisposable that is tied to ON_DESTROY.
 */
package com.instacart.shopper.vehicle.loading.instruction

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_vehicle_loading_instructionimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class VehicleLoadingInstructionActivity : BaseActivity<VehicleLoadingInstructionComponent.Parent>() {

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when vm is first used,
     * after inject has set it.
     */
    private val vmDelegate = ViewModelDelegate<VehicleLoadingInstructionActivity, VehicleLoadingInstructionVM>(
        VehicleLoadingInstructionVM::class.java,
        { vehicleLoadingInstructionVMFactory },
        false
    )

    @Inject
    internal lateinit var vehicleLoadingInstructionVMFactory: ISViewModelFactory<VehicleLoadingInstructionVM>

    val vm: VehicleLoadingInstructionVM by vmDelegate

    /**
     * The top nav factory is built on demand from the injected topNavFactory, with this activity
     * passed to create.
     */
    private val topNavVMDelegate = ViewModelDelegate<VehicleLoadingInstructionActivity, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    private val topNavVM: TopNavComposeVM by topNavVMDelegate

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    internal lateinit var screen: ScreenComponent

    /**
     * The disposable container is handed to LifecycleDisposable with ON_DESTROY as soon as it is
     * built, so each later subscription added here is bound to that event.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@VehicleLoadingInstructionActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, component: VehicleLoadingInstructionComponent.Parent) {
        // The batch_id extra may be a Long or a numeric String. For example, 42L or "42" gives 42,
        // while "abc" or a missing extra gives -1.
        val omegaModule = OmegaStateTransitionerModule(
            BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L),
            OmegaState.Screen.VehicleLoadingInstruction,
            this
        )
        component.vehicleLoadingInstructionComponentFactory().create(omegaModule).inject(this)
    }

    /**
     * The content is set, the effect subscription is added and the first inputs are sent only in
     * the on-create callback, once injection has filled screen, the factories and the view models.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("vehicleLoadingInstruction") {
            // Both states start from default instances and recompose when their streams emit.
            val state by vm.viewState.subscribeAsState(VehicleLoadingInstructionState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            VehicleLoadingInstructionScaffold(state.uiState, topNavState)
        }
        // Errors go to the code owner's logger, or to the default one when no owner is set.
        val team = Codeowner_sharedshopper_vehicle_loading_instructionimpl.CODEOWNER
        val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread. Their values are not acted on here; only stream
        // errors are logged.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { throwable -> logger.e(throwable) })

        vm.processInput(VehicleLoadingInstructionEvent.ScreenLoad)
        // Binds a call icon and an overflow menu using the same batch id parsing.
        // batch_support_type is matched by enum name, so a value such as "FOO", or a missing
        // extra, maps to UNKNOWN.
        topNavVM.processInput(
            TopNavEvent.BindCustom(
                MenuIcon.Call,
                MenuIcon.Overflow(
                    intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
                    intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN,
                    true,
                    false,
                    true,
                    null,
                )
            )
        )
    }, {})
}
