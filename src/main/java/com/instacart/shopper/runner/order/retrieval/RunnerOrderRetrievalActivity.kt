/*
 * Builds the runner order retrieval screen for one batch. inject reads the batch id from the
 * launching intent and builds a subcomponent that fills the injected fields. The create observer
 * then renders compose content driven by two view models and sends each of them its first event.
 * Both view model factory lambdas read lateinit fields, so neither view model may be touched
 * before inject has run.
 */
package com.instacart.shopper.runner.order.retrieval

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

/**
 * The `RunnerOrderRetrievalActivity` is the compose screen that shows a
 * runner's order retrieval for a batch.
 */
class RunnerOrderRetrievalActivity :
    BaseActivity<RunnerOrderRetrievalComponent.Parent>() {

    @Inject
    lateinit var trueTime: ISTrueTimeImpl

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var runnerOrderRetrievalVMFactory: ISViewModelFactory<RunnerOrderRetrievalVM>

    private val vm: RunnerOrderRetrievalVM by ViewModelDelegate(
        RunnerOrderRetrievalVM::class.java,
        { runnerOrderRetrievalVMFactory },
        false
    )

    /**
     * The top nav factory is wrapped in an ISViewModelFactory built on the spot, and this activity
     * is passed to create.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )

    /**
     * The batch id is resolved by the same chain that is used again on create. A Long extra is
     * taken as is, a String is parsed, and anything else becomes -1. For example, "42" gives 42
     * and "abc" gives -1. An Int extra also gives -1, because the safe cast to Long fails.
     */
    override fun inject(bundle: Bundle?, injector: RunnerOrderRetrievalComponent.Parent) {
        // The batch id extra may be passed either as a Long or as a String
        val batchId = BatchId(
            (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        // This local shadows the injected screen field only inside inject; setContent later uses
        // the field.
        val screen = OmegaState.Screen.OrderRetrievalList
        val config = OmegaStateTransitionerConfig(
            handleBackPressed = true
        )
        // The module instance carries this batch, screen, activity and config into the
        // subcomponent. Its inject call then sets the four @Inject fields above.
        injector.runnerOrderRetrievalComponentFactory()
            .create(
                omegaStateTransitioner = OmegaStateTransitionerModule(
                    batchId = batchId,
                    screen = screen,
                    activity = this,
                    config = config
                )
            )
            .inject(this)
    }

    /**
     * Content is set before the load events are sent. A missing batch_support_type, or one that
     * names no BatchSupportType constant, falls back to UNKNOWN.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            screen.setContent("runnerOrderRetrieval") {
                // Until a view model emits, the content renders its default state, and this holds
                // for both states.
                val state = vm.viewState.subscribeAsState(RunnerOrderRetrievalState())
                val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
                RunnerOrderRetrievalScaffold(
                    viewState = state.value,
                    topNavViewState = topNavState.value,
                    startTimeMs = trueTime.safeNow().time
                )
            }
            vm.processInput(RunnerOrderRetrievalEvent.ScreenLoad)
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    batchId = (intent.extras?.get("batch_id") as? Long)
                        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L,
                    batchSupportType = intent?.extras?.getString("batch_support_type")
                        ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
                        ?: BatchSupportType.UNKNOWN
                )
            )
        },
        null
    )
}
