/*
 * Hosts the receipt-check intro screen for one batch. inject reads the batch id from the intent,
 * builds the screen's component and sets intentProvider, vmFactory and topNavFactory; both
 * view-model delegates read those factories, so inject must run before topNavVM or viewModel is
 * first used. onCreate renders a Compose scaffold from both view models' states, binds the top nav
 * to the batch and turns view effects into activity launches. onResume sends ScreenLoad through
 * the throttled events relay, and all subscriptions share one CompositeDisposable tied to
 * ON_DESTROY.
 */
package com.instacart.shopper.receipt_check.intro

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.splitcompat.SplitCompat
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.dynamic.DynamicModule
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.split_install.SplitInstallObserver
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
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ReceiptCheckIntroActivity : BaseActivity<ReceiptCheckIntroComponent.Parent>() {

    /**
     * Set only in inject; reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var vmFactory: ISViewModelFactory<ReceiptCheckIntroVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda reads topNavFactory lazily, so it only needs to be set by the first
     * access.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )

    val viewModel: ReceiptCheckIntroVM by ViewModelDelegate(
        ReceiptCheckIntroVM::class.java,
        { vmFactory },
        false
    )

    /**
     * Holds the effect and event subscriptions from onCreate, handed to LifecycleDisposable at
     * ON_DESTROY.
     */
    val disposables = CompositeDisposable()

    /**
     * A PublishRelay keeps no values, so events accepted before the onCreate subscription are
     * lost.
     */
    val events = PublishRelay.create<ReceiptCheckIntroEvent>()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            // Called after super.attachBaseContext so the base context exists when dynamic-module
            // code and resources are installed.
            SplitCompat.installActivity(this)
        } catch (e: Throwable) {
            // A SplitCompat failure is logged instead of crashing the activity.
            Timber.e(e, "ReceiptCheckIntro: Error in SplitCompat.installActivity")
        }
    }

    override fun inject(savedInstanceState: Bundle?, injector: ReceiptCheckIntroComponent.Parent) {
        val factory = injector.receiptCheckIntroComponent()
        // Missing extras fall back to Bundle.EMPTY; a Long 42 or String "42" gives 42, while
        // "abc", a missing key or another type gives -1.
        val value =
            when (val batchId = (intent?.extras ?: Bundle.EMPTY)["batch_id"]) {
                is Long -> batchId
                is String -> batchId.toLongOrNull() ?: -1L
                else -> -1L
            }
        val module = OmegaStateTransitionerModule(
            BatchId(value),
            OmegaState.Screen.ReceiptCheck,
            this,
            OmegaStateTransitionerConfig(true)
        )
        val appComponent = factory.iSAppComponentImpl
        val component = DaggerISAppComponent.ReceiptCheckIntroComponent_816888dfImpl(appComponent, module)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.receiptCheckIntroVMProvider)
        component.omegaStateTransitioner()
        (appComponent.factoryProvider5.get() as SplitInstallObserver.Factory).create(
            this,
            listOf(DynamicModule.ReceiptOcrWithStatus(true)),
            "com.instacart.telvaren.v2.dashboard.ISHomeActivity"
        )
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until each stream emits, the scaffold shows the default TopNavViewState and
        // ReceiptCheckIntroState; remember keeps one processInput reference across recompositions.
        setContent {
            val state = topNavVM.viewState.subscribeAsState(TopNavViewState())
            val intro = viewModel.viewState.subscribeAsState(ReceiptCheckIntroState())
            ReceiptCheckIntroScaffold(
                state.value,
                intro.value,
                remember(viewModel) { viewModel::processInput }
            )
        }
        // Repeats the parse from inject, so the top nav binds to the same batch id, or -1.
        topNavVM.processInput(
            TopNavEvent.BindActiveBatch(
                when (val batchId = (intent?.extras ?: Bundle.EMPTY)["batch_id"]) {
                    is Long -> batchId
                    is String -> batchId.toLongOrNull() ?: -1L
                    else -> -1L
                },
                BatchSupportType.RECEIPT_CHECK,
            )
        )
        // Moved to the main thread because startActivity and finish must run there; with finish
        // true the intro closes after launching the route.
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = this::showIDSError,
                onNext = { effect ->
                    when (effect) {
                        is ReceiptCheckIntroEffect.StartActivity -> {
                            startActivity(intentProvider.intentFor(effect.route))
                            if (effect.finish) {
                                finish()
                            }
                        }
                    }
                })
            .addTo(disposables)

        // throttleFirst passes an event and drops any others accepted within the next 500 ms,
        // timed on the io scheduler; e.g. ScreenLoad at 0 ms and 300 ms delivers one.
        events.throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                viewModel::processInput, this::showIDSError
            ).addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from launched screens, so the view model reloads
        // each time.
        events.accept(ReceiptCheckIntroEvent.ScreenLoad())
    }
}
