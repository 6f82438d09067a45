/*
 * Hosts the staging-area intro screen. It reads the batch id and screen key from its intent,
 * builds its Dagger subcomponent, and then renders a Compose scaffold from the state streams of
 * the screen view model and the top-nav view model. User input reaches the view model through
 * processInput. Effects come back on the main thread and either finish the activity or start the
 * next route. All subscriptions go into one CompositeDisposable, which is handed to a
 * LifecycleDisposable bound to ON_DESTROY.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Displays the intro screen for the staging area content
 */
class FindStagingAreaActivity : BaseActivity<BagStagingComponent.BagStagingParent>(), Trackable, BatchSupportable {

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var vmFactory: ISViewModelFactory<FindStagingAreaVM>

    @Inject
    lateinit var analytics: BagScanAnalyticsImpl

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    private val disposables = CompositeDisposable()

    private val vm: FindStagingAreaVM by ViewModelDelegate(
        FindStagingAreaVM::class.java,
        { vmFactory },
        false
    )

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this@FindStagingAreaActivity) } },
        false
    )

    /**
     * This is registered during construction, so the disposables are tied to ON_DESTROY before
     * onCreate adds any subscription.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Accepts the extra as either a Long or a numeric String, so "42" gives 42L. A missing or
     * non-numeric value falls back to -1L.
     */
    private val batchId
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * Finds the Screen whose key equals the screen_key extra. first throws NoSuchElementException
     * when no Screen key matches.
     */
    private val screen
        get() = intent.getStringExtra("screen_key").let { key ->
            OmegaState.Screen.values().first { it.key == key }
        }

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.BAG_PICKUP_STAGING

    /**
     * The screen getter is read twice, once for the bound instance and once for the transitioner
     * module, and both reads come from the same intent extra.
     */
    override fun inject(bundle: Bundle?, component: BagStagingComponent.BagStagingParent) {
        component.bagStagingComponent().build(
            bagScanFlow = screen,
            omegaStateTransitionerModule = OmegaStateTransitionerModule(
                BatchId(batchId),
                screen,
                this
            )
        ).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            setContent {
                // State() and TopNavViewState() are the initial values shown until each stream
                // emits.
                val state by vm.viewState.subscribeAsState(State())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                FindStagingAreaScaffold(
                    viewState = state,
                    topNavViewState = topNavState,
                    eventConsumer = remember(vm) { vm::processInput }
                )
            }

            // Each effect is passed to trigger on the main thread, and a stream error is shown
            // with showIDSError.
            vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { m -> showIDSError(m) },
                    onNext = { trigger(effect = it) }
                )
                .addTo(disposables)

            // Sent once per onCreate, after the effect subscription is set up.
            vm.processInput(Event.ScreenLoad())

            // Binds the top nav to the same batch id, which is -1L when the extra is absent or
            // unreadable.
            topNavVM.processInput(
                TopNavEvent.BindActiveBatch(
                    batchId = batchId,
                    batchSupportType = BatchSupportType.BAG_PICKUP_STAGING
                )
            )
        }, null)
    }

    /**
     * Back only finishes. Next starts the route's intent first and then finishes, so this screen
     * does not stay behind the next one.
     */
    private fun trigger(effect: Effect) {
        when (effect) {
            is Effect.Back -> finish()
            is Effect.Next -> {
                startActivity(intentProvider.intentFor(effect.route))
                finish()
            }
        }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Fails when called before injection
        analytics
        // Reports the batch id under "batch_id", which is -1L when the intent has no usable id.
        return AnalyticsEvent(
            "delivery.bag_pickup_intro",
            screenName,
            mapOf(
                "batch_id" to batchId
            )
        )
    }
}
