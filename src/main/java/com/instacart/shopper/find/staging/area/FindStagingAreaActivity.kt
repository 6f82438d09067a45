/*
 * Hosts the find-staging-area screen for one batch, rendering it with Compose from two view
 * models: the screen's own FindStagingAreaVM and a shared top-nav VM. inject runs first. It reads
 * the batch id, builds the VM factory from the generated Dagger component and sets up the
 * ScreenComponent. On create, lifecycleObserver sets the content, subscribes to view effects, then
 * sends the initial events to both VMs. Subscriptions collect in one CompositeDisposable tied to
 * ON_DESTROY.
 */
package com.instacart.shopper.find.staging.area

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_find_staging_areaimpl
import com.instacart.shopper.log.Logger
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
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

class FindStagingAreaActivity : BaseActivity<FindStagingAreaComponent.Parent>() {

    /**
     * Assigned only in inject. The vm delegate reads it through a lambda, so inject must run
     * before vm is first used.
     */
    lateinit var findStagingAreaVMFactory: ISViewModelFactory<FindStagingAreaVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    internal lateinit var screen: ScreenComponent

    val vm: FindStagingAreaVM by ViewModelDelegate(FindStagingAreaVM::class.java, { findStagingAreaVMFactory }, false)
    /**
     * The top-nav factory is wrapped per access so that create receives this activity as its
     * owner.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    private val disposables = CompositeDisposable()

    init {
        // Registered in init so the ON_DESTROY binding exists before any lifecycle event or
        // subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: FindStagingAreaComponent.Parent) {
        val factory = parent.findStagingAreaComponent()
        // the batch id extra may arrive either as a Long or as a String
        val batchId: Long = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // The batch id resolves as follows: a Long extra 42 gives 42, a String "42" gives 42, and
        // "abc" or a missing extra gives -1.
        val module = OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.FindStagingAreaV2, this)
        // The concrete ISAppComponentImpl type is needed to build FindStagingAreaComponentImpl and
        // reach topNavFactoryProvider. Any other component type throws ClassCastException here.
        val appComponent = factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        findStagingAreaVMFactory = ISViewModelFactory(
            DaggerISAppComponent.FindStagingAreaComponentImpl(appComponent, module).findStagingAreaVMProvider
        )
        topNavFactory = appComponent.topNavFactoryProvider.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("findStagingArea") {
            // Until the VM emits, the UI renders a default FindStagingAreaState; each later
            // emission replaces it and recomposes.
            val viewState = vm.viewState.subscribeAsState(FindStagingAreaState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            FindStagingAreaScaffold(viewState.value, topNavState.value)
        }

        // errors go to the logger of this module's code owner, if one is registered
        val team = Codeowner_sharedshopper_find_staging_areaimpl.CODEOWNER
        // If a team is named but has no logger registered in teamTimberLoggers, the !! throws
        // NullPointerException here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are delivered on the main thread, and stream errors are logged rather than
        // crashing.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<FindStagingAreaEffect> { TODO() },
                Consumer<Throwable> { logger.e(it) }
            )
        // Sent only after the effects subscription exists.
        vm.processInput(FindStagingAreaEvent.ScreenLoad())
        // The same Long-or-String parsing as inject is used, so the top nav binds the same batch
        // id, including -1 when absent.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                (intent.extras?.get("batch_id") as? Long)
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L,
                BatchSupportType.BAG_PICKUP_STAGING
            )
        )
    }, null)
}
