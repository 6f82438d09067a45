/*
 * Shows bagging instructions for one batch. inject builds a per-screen Dagger component from the
 * factory the parent supplies, then fills the VM factory, top-nav factory and intent provider
 * fields. onCreate subscribes to the view model's effects, sends a single ScreenLoad event,
 * renders the Compose scaffold from both view models' states and binds the top nav to the batch.
 * Subscriptions share one CompositeDisposable tied to ON_DESTROY. The lateinit fields must be set
 * before either view model delegate is first read.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

internal class BaggingInstructionsActivity : BaseActivity<BaggingInstructionsComponent.Parent>(),
    Consumer<Event>,
    CanRenderAcceptedBatchMessage {

    internal lateinit var vmFactory: ISViewModelFactory<BaggingInstructionsVM>
    internal lateinit var topNavFactory: TopNavComposeVM.Factory
    internal lateinit var intentProvider: DefaultIntentProvider

    // The batch id extra may arrive either as a Long or as a numeric String.
    override val batchId: Long
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * The factory lambda passes this activity to topNavFactory.create, so the top nav VM is built
     * for this screen.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false,
    )
    val viewModel: BaggingInstructionsVM by ViewModelDelegate(
        BaggingInstructionsVM::class.java,
        { vmFactory },
        false,
    )

    private val disposables = CompositeDisposable()

    /**
     * Implementing Consumer<Event> lets this activity be handed on as an event sink, and each
     * event goes straight to the view model.
     */
    override fun accept(event: Event) {
        viewModel.processInput(event)
    }

    override fun inject(savedInstanceState: Bundle?, parent: BaggingInstructionsComponent.Parent) {
        // Scan-and-pay batches report no Omega screen.
        val screen = if (intent.getBooleanExtra("albertsons_scan_pay", false)) {
            null
        } else {
            OmegaState.Screen.BaggingInstructions
        }
        val factory = parent.baggingInstructionsComponent()
        // The transitioner gets the screen chosen above, which is null for scan-and-pay batches,
        // along with the batch id.
        val transitionTo = OmegaStateTransitionerModule(BatchId(batchId), screen, this)
        val appComponent = factory.iSAppComponentImpl
        val component = DaggerISAppComponent.BaggingInstructionsComponentImpl(appComponent, transitionTo)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.baggingInstructionsVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }

    init {
        // This ties the shared disposables to ON_DESTROY, so subscriptions added in onCreate are
        // bound to the activity's lifetime.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)

        // Back presses become a backward Move event instead of closing the screen, so leaving goes
        // through the view model, for example by emitting Effect.Finish.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.processInput(Event.Move(MoveType.Backward))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Effects are observed on the main thread because the handler calls finish and
        // startActivity.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is Effect.Finish -> finish()
                    is Effect.ShowDeliveryItems -> startActivity(intentProvider.intentFor(OrderItemsRoute(it.deliveryId, batchId, null)))
                    else -> {}
                }
            }, {
                // Errors in the effect stream are passed to unhandleableError.
                unhandleableError(it)
            })
            .addTo(disposables)

        // mergeArray with a single source emits one ScreenLoad and then completes.
        Observable.mergeArray(Observable.just(Event.ScreenLoad()))
            .subscribe(viewModel::processInput) { e ->
                val contextRef = WeakReference<Context>(this)
                // The failure is always logged, but it is shown to the user only when this
                // activity implements ErrorView.
                TimberLogger.w(e)
                val context = contextRef.get()
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            }
            .addTo(disposables)

        setContent {
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            val state by viewModel.viewState.subscribeAsState(ViewState())
            BaggingInstructionsScaffold(
                eventConsumer = remember(viewModel) { viewModel::processInput },
                state = state,
                topNavViewState = topNavViewState,
            )
        }

        // This binds the top nav to this batch as a picking batch, and it uses -1 if the id extra
        // was missing.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId,
                BatchSupportType.PICKING,
            ),
        )
    }
}
