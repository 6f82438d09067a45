/*
 * Shows the find-area screen for one batch. inject reads the batch id from the intent and builds a
 * per-screen Dagger component from the parent's app component, then sets both view model factories
 * and the screen wrapper. When the activity is created, the lifecycle observer renders
 * FindAreaScaffold from both view models' state streams, subscribes to the effect stream on the
 * main thread and sends the first events. inject has to run before that observer, because the
 * lateinit fields it reads are set only in inject.
 */
package com.instacart.shopper.find.area

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_find_areaimpl
import com.instacart.shopper.log.Logger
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

class FindAreaActivity : BaseActivity<FindAreaComponent.Parent>() {
    lateinit var findAreaVMFactory: ISViewModelFactory<FindAreaVM>
    /**
     * The factory is passed as a lambda, so findAreaVMFactory is read only when the delegate calls
     * it, after inject has set it.
     */
    private val vm: FindAreaVM by ViewModelDelegate(FindAreaVM::class.java, { findAreaVMFactory }, false)

    /**
     * Set in inject from the app component's provider and read only through the topNavVM delegate
     * below.
     */
    lateinit var topNavFactory: TopNavComposeVM.Factory
    // The top nav VM is assisted-created, so its factory is wrapped on every request
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )

    /**
     * Set in inject and used by the observer to set content under the "find_area" name.
     */
    internal lateinit var screen: ScreenComponent

    /**
     * LifecycleDisposable receives this composite with ON_DESTROY, which ties the effect
     * subscription to the activity's destruction.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: FindAreaComponent.Parent) {
        val findAreaComponent = parent.findAreaComponent()
        // Takes the extra as a Long or as a numeric String. For example, "42" becomes 42, while
        // "abc" or a missing extra becomes -1.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val appComponent = findAreaComponent.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        // The per-screen component gets a transitioner module that binds this batch, the FindArea
        // screen state and this activity.
        val component = DaggerISAppComponent.FindAreaComponent_776cd559Impl(
            appComponent,
            OmegaStateTransitionerModule(
                BatchId(batchId),
                OmegaState.Screen.FindArea,
                this
            ),
        )
        findAreaVMFactory = ISViewModelFactory(component.findAreaVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("find_area") {
            // Each screen renders with a default state until its stream emits.
            val viewState = vm.viewState.subscribeAsState(FindAreaState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            FindAreaScaffold(
                viewState.value,
                topNavState.value,
            )
        }

        val team: Team? = Codeowner_sharedshopper_find_areaimpl.CODEOWNER
        // Uses the team's own logger when a codeowner is set, or the shared TimberLogger
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread, and stream errors are logged.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ processEffect(it) }, {
                logger.e(it)
            })

        // The effect subscription above is made first, so any effect emitted in response to this
        // event is already observed.
        vm.processInput(FindAreaEvent.ScreenLoad())

        // Parsed the same way as in inject, so both view models see the same id.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            batchId,
            BatchSupportType.FIND_AREA
        ))
    }, null)

    /**
     * Receives each effect on the main thread from the subscription in the observer.
     */
    private fun processEffect(effect: FindAreaEffect) {
        TODO()
    }
}
