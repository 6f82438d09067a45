/*
 * Runs the returns-initiation instruction screen. inject reads the batch and order delivery ids
 * from the launching intent, builds the screen's component around an Omega state transitioner
 * module, and assigns the lateinit factories, screen and intent provider that the view model
 * delegates and create callback read later. On create, the observer sets Compose content that
 * renders both view models' states, subscribes to navigation effects on the main thread, and then
 * sends the screen-load and batch-binding events. The effect subscription sits in a composite
 * disposable tied to ON_DESTROY.
 */
package com.instacart.shopper.returns.initiation.instruction

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_returns_initiationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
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
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/** Reads a Long extra stored either as a Long or as a numeric String; -1 when absent or unparsable. */
private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

class ReturnsInitiationInstructionActivity : BaseActivity<ReturnsInitiationInstructionComponent.Parent>() {

    /**
     * Assigned in inject from the instruction component's VM provider and read only through the vm
     * delegate's factory lambda.
     */
    lateinit var returnsInitiationVMFactory: ISViewModelFactory<ReturnsInitiationInstructionVM>

    lateinit var topNavFactory: TopNavComposeVM.Factory

    internal lateinit var screen: ScreenComponent

    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory lambda is evaluated when the delegate asks for it, so vm must not be touched
     * before inject has assigned returnsInitiationVMFactory.
     */
    private val vm: ReturnsInitiationInstructionVM by ViewModelDelegate(
        ReturnsInitiationInstructionVM::class.java,
        { returnsInitiationVMFactory },
        false
    )

    /**
     * Wraps topNavFactory.create, bound to this activity, in an ISViewModelFactory, which also
     * relies on inject having run first.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this@ReturnsInitiationInstructionActivity) } },
        false
    )

    private val disposables = CompositeDisposable()

    init {
        // Ties the composite to ON_DESTROY, so the effect subscription added in the create
        // callback ends with the activity.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(
        savedInstanceState: Bundle?,
        component: ReturnsInitiationInstructionComponent.Parent
    ) {
        val factory = component.returnsInitiationInstructionComponentFactory()
        // A missing or non-numeric batch_id becomes BatchId(-1) through longExtra rather than
        // failing here.
        val module = OmegaStateTransitionerModule(
            BatchId(intent.longExtra("batch_id")),
            OmegaState.Screen.ReturnInitiation,
            this,
            OmegaStateTransitionerConfig(true)
        )
        // A String extra "42" yields 42, and an absent extra yields -1, which is passed as-is into
        // the component.
        val orderDeliveryId = intent.longExtra("order_delivery_id")
        val appComponent = factory.iSAppComponentImpl
        val instructionComponent = DaggerISAppComponent.ReturnsInitiationInstructionComponent_893e5675Impl(
            appComponent,
            module,
            orderDeliveryId
        )
        returnsInitiationVMFactory = ISViewModelFactory(instructionComponent.returnsInitiationInstructionVMProvider)
        // Taken from the app component, not from instructionComponent, so the top nav factory does
        // not come from the Omega module built above.
        topNavFactory = appComponent.factoryImplProvider4.get()
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver(
            {
                // The tag names this content for the screen component, and the block recomposes as
                // either view state emits.
                screen.setContent("returnsInitiation") {
                    // State() is shown until the first view state arrives.
                    val viewState = vm.viewState.subscribeAsState(State())
                    val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
                    ReturnsInitiationInstructionScaffold(
                        viewState.value,
                        topNavViewState.value
                    )
                }

                // Effects start activities, so they are moved to the main thread before the
                // subscriber runs.
                val observable = vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                val team = Codeowner_sharedshopper_returns_initiationimpl.CODEOWNER
                // When the codeowner constant is null, the plain TimberLogger is used. Otherwise
                // the logger comes from the team map.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                val disposable = observable
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is Effect.Navigate -> startActivity(intentProvider.intentFor(effect.route))
                            }
                        },
                        { logger.e(it) }
                    )

                // Added before any input is sent, so the subscription is already in place when
                // ScreenLoad is processed.
                disposables += disposable

                // Sent after the effect subscription exists, so a Navigate effect produced in
                // response already has a subscriber.
                vm.processInput(Event.ScreenLoad)
                // Matching against the enum names is exact and case-sensitive: a missing extra or
                // an unmatched string gives BatchSupportType.UNKNOWN.
                topNavVM.processInput(
                    TopNavEvent.BindBatchCommon(
                        intent.longExtra("batch_id"),
                        intent?.extras?.getString("batch_support_type")
                            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
                    )
                )
            },
            {}
        )
    }
}
