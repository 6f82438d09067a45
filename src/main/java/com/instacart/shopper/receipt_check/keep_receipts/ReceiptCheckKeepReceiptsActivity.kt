/*
 * Runs the receipt-check keep-receipts screen in Compose, driven by a screen view model and a
 * top-nav view model that are built from a dependency component assembled in inject. Back presses
 * and other relayed events pass through a 500 ms throttle before reaching the screen view model;
 * the scaffold and the screen-load call reach it directly. The view model answers through view
 * states, which are rendered, and view effects, which can open the intro screen and close this
 * activity. The batch id comes from the "batch_id" extra and is read the same way in inject, in
 * onCreate and in the Finish handler.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.DaggerISAppComponent.ReceiptCheckKeepReceiptsComponent_269a0675Impl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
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
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReceiptCheckKeepReceiptsActivity : BaseActivity<ReceiptCheckKeepReceiptsComponent.Parent>() {

    /**
     * Set only in inject. The delegate lambdas and the Finish handler read these fields, so inject
     * must run before they are used, or lateinit access throws.
     */
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var vmFactory: ISViewModelFactory<ReceiptCheckKeepReceiptsVM>

    /**
     * The lambda reads topNavFactory only when the delegate invokes it, and the factory it returns
     * passes this activity to create.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    val viewModel: ReceiptCheckKeepReceiptsVM by ViewModelDelegate(
        ReceiptCheckKeepReceiptsVM::class.java,
        { vmFactory },
        false
    )

    /**
     * A PublishRelay delivers only to current subscribers, so any event accepted before the
     * subscription in onCreate is dropped.
     */
    val events = PublishRelay.create<ReceiptCheckKeepReceiptsEvent>()

    /**
     * The LifecycleDisposable is handed this composite and ON_DESTROY, tying both subscriptions
     * added in onCreate to destroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable().apply {
        LifecycleDisposable(
            this@ReceiptCheckKeepReceiptsActivity,
            Lifecycle.Event.ON_DESTROY,
            this
        )
    }

    /**
     * The enabled callback replaces default back handling. Pressing back emits Back instead of
     * finishing, so leaving the screen depends on the view model sending a Finish effect.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            events.accept(ReceiptCheckKeepReceiptsEvent.Back())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each state shows its default until its stream emits, and stream errors go to
        // showIDSError.
        setContent {
            val topNavViewState by topNavVM.viewState.subscribeAsState(
                TopNavViewState()
            ) { showIDSError(it) }
            val viewState by viewModel.viewState.subscribeAsState(
                ReceiptCheckKeepReceiptsState(null)
            ) { showIDSError(it) }
            ReceiptCheckKeepReceiptsScaffold(
                viewModel::processInput,
                topNavViewState,
                viewState
            )
        }

        // batch_id may be passed either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // A missing or non-numeric extra binds the top bar to batch -1.
        topNavVM.processInput(
            TopNavEvent.BindActiveBatch(
                batchId,
                BatchSupportType.RECEIPT_CHECK
            )
        )

        // throttleFirst keeps the first event of each 500 ms window. For example, two Back presses
        // 200 ms apart yield one Back. Relayed events then reach processInput on the io scheduler,
        // not the main thread.
        events.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(viewModel::processInput) { showIDSError(it) }
            .addTo(disposables)

        // Sent directly rather than through the relay, so it is never throttled.
        viewModel.processInput(ReceiptCheckKeepReceiptsEvent.ScreenLoad())

        // Observed on the main thread because the handler starts an activity and calls finish.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showIDSError(it) },
                onNext = { effect ->
                    when (effect) {
                        is ReceiptCheckKeepReceiptsEffect.Finish -> {
                            // If startIntro is true, the intro route opens for the same batch
                            // before finishing; otherwise the screen only closes.
                            if (effect.startIntro) {
                                // Parsed as before: Long 42 or "42" gives 42, and "abc" gives -1.
                                val batchId = intent.extras?.get("batch_id") as? Long
                                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                                    ?: -1L
                                startActivity(intentProvider.intentFor(Route.ReceiptCheck.Intro(batchId)))
                            }
                            finish()
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Builds this screen's component from the parent's factory and a transitioner module bound to
     * this batch and the ReceiptCheck screen, then fills the three lateinit fields.
     */
    override fun inject(
        savedInstanceState: Bundle?,
        parent: ReceiptCheckKeepReceiptsComponent.Parent
    ) {
        val factory = parent.receiptCheckKeepReceipts()
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        val module = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.ReceiptCheck,
            this,
            OmegaStateTransitionerConfig(false)
        )

        val appComponent = factory.iSAppComponentImpl
        val component = ReceiptCheckKeepReceiptsComponent_269a0675Impl(appComponent, module)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.receiptCheckKeepReceiptsVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }
}
