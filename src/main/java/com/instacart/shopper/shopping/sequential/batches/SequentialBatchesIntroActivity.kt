/*
 * Shows the sequential-batches intro screen. inject builds the view-model factories and the screen
 * wrapper from the Dagger component. Then the on-create observer renders the Compose scaffold from
 * the state streams of both view models. It also closes the activity when the view model emits
 * FinishActivity and binds the top nav to the batch named in the intent. The observer reads fields
 * that inject sets, so those fields must be assigned before the observer runs or the lateinit
 * access throws.
 */
package com.instacart.shopper.shopping.sequential.batches

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_sequential_batchesimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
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

class SequentialBatchesIntroActivity : BaseActivity<SequentialBatchesIntroComponent.Parent>() {
    lateinit var sequentialBatchesIntroVMFactory: ISViewModelFactory<SequentialBatchesIntroVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * Created lazily by the delegate. The factory lambda reads the lateinit field only on first
     * access, so this must not be touched before inject runs.
     */
    val vm by ViewModelDelegate<SequentialBatchesIntroActivity, SequentialBatchesIntroVM>(SequentialBatchesIntroVM::class.java, { sequentialBatchesIntroVMFactory }, false)
    /**
     * The top nav view model is built by wrapping topNavFactory.create(this) in a one-off
     * ISViewModelFactory, which ties the created view model to this activity.
     */
    private val topNavVM by ViewModelDelegate<SequentialBatchesIntroActivity, TopNavComposeVM>(TopNavComposeVM::class.java, { ISViewModelFactory { topNavFactory.create(this) } }, false)
    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    lateinit var screen: ScreenComponent

    /**
     * Assigns every lateinit field the activity uses later, all taken from the component graph
     * behind the parent's factory.
     */
    override fun inject(savedInstanceState: Bundle?, component: SequentialBatchesIntroComponent.Parent) {
        val factory = component.sequentialBatchesIntroComponentFactory()
        val appComponent = factory.iSAppComponentImpl
        sequentialBatchesIntroVMFactory = ISViewModelFactory(
            DaggerISAppComponent.SequentialBatchesIntroComponent_9830ead9Impl.SwitchingProvider<SequentialBatchesIntroVM>(appComponent)
        )
        // A fresh factory is pulled from the provider each time inject runs, rather than being
        // held across activity instances.
        topNavFactory = appComponent.factoryImplProvider4.get()
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver  = onCreateObserver({
        screen.setContent(FLOW_NAME) {
            // The default state objects are what the scaffold draws until each stream emits its
            // first value.
            val viewState = vm.viewState.subscribeAsState(SequentialBatchesIntroState())
            val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            SequentialBatchesIntroScaffold(viewState.value, topNavViewState.value)
        }
        val team: Team? = Codeowner_sharedshopper_shopping_sequential_batchesimpl.CODEOWNER
        // A team-specific logger is used when this package has a codeowner team, otherwise the
        // shared TimberLogger.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are moved to the main thread because finish() must run there. Stream errors are
        // only logged, and the subscription joins disposables so it ends at ON_DESTROY.
        vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            when (effect) {
                SequentialBatchesIntroEffect.FinishActivity -> {
                    finish()
                }
            }
        }, { logger.e(it) }).let { disposables += it }
        // The load event is sent once rendering and effect handling are in place.
        vm.processInput(SequentialBatchesIntroEvent.ScreenLoad)
        // batch_id may be stored either as a Long or as a String
        val batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        // A missing extra, or a name that matches no constant, maps to UNKNOWN.
        val batchSupportType = intent?.extras?.getString("batch_support_type")
            ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } } ?: BatchSupportType.UNKNOWN
        // For example, batch_id "42" becomes 42L, while a missing or non-numeric batch_id such as
        // "abc" becomes -1L. Either way, the top nav is bound with that id and the parsed support
        // type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
    }, null)
}
