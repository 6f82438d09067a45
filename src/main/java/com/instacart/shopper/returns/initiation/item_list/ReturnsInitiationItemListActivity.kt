/*
 * Hosts a Compose screen for return initiation and connects it to two view models. Injection
 * builds a subcomponent from batch and order delivery ids read from intent extras. When the
 * activity is created, the observer sets the content, subscribes to effects and sends the first
 * events. Photo-capture effects from the item-list VM are launched through the activity result
 * API, and the result code goes back to that VM as an event. All subscriptions share one
 * CompositeDisposable handed over with ON_DESTROY.
 */
package com.instacart.shopper.returns.initiation.item_list

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_returns_initiationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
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
import javax.inject.Inject

class ReturnsInitiationItemListActivity : BaseActivity<ReturnsInitiationItemListComponent.Parent>() {

    @Inject internal lateinit var screen: ScreenComponent

    @Inject lateinit var returnsInitiationItemListVMFactory: ISViewModelFactory<ReturnsInitiationItemListVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda rather than read here, since the lateinit field is still
     * unset while the activity is being constructed.
     */
    private val vm by ViewModelDelegate(
        ReturnsInitiationItemListVM::class.java,
        { returnsInitiationItemListVMFactory },
        false,
    )

    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false,
    )

    private val disposables = CompositeDisposable()

    init {
        // Runs in init, so LifecycleDisposable gets the shared disposables before
        // lifecycleObserver adds any subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Registered as a field initializer during construction, because the activity result API needs
     * registration before the activity starts; only the result code is forwarded, not the returned
     * data.
     */
    private val photoResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        vm.processInput(Event.PhotoCaptureResult(it.resultCode))
    }

    override fun inject(savedInstanceState: Bundle?, activityComponent: ReturnsInitiationItemListComponent.Parent) {
        // The module carries the batch id and this screen, and the order delivery id is bound as a
        // Long; a missing id arrives here as -1.
        activityComponent
            .returnsInitiationItemListComponentFactory()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(jobId),
                    OmegaState.Screen.ReturnInitiation,
                    this,
                    OmegaStateTransitionerConfig(true),
                ),
                jobItemId,
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("returnsInitiationItemList") {
            // State() is shown until the VM's first emission.
            val state by vm.viewState.subscribeAsState(State())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            ReturnsInitiationItemListScaffold(state, topNavState)
        }

        // Errors go to the owning team's logger when one is registered.
        val team: Team? = Codeowner_sharedshopper_returns_initiationimpl.CODEOWNER
        // If a team is registered but has no entry in teamTimberLoggers, the !! throws and the
        // rest of setup is skipped.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because launching the capture uses the activity;
        // subscribing before ScreenLoad puts the handler in place before the VM handles that
        // event.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is Effect.LaunchPhotoCapture -> photoResult.launch(
                            intentProvider.intentFor(effect.route),
                        )
                    }
                },
                { logger.e(it) },
            )

        vm.processInput(Event.ScreenLoad)

        // Binds the top nav to the same batch id used for injection.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                jobId,
                batchSupportType,
            ),
        )
    }

    // The id may arrive as a Long or as a numeric String.
    private val jobId: Long
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * Parsed like jobId but from order_delivery_id: a Long 42 or the string "42" gives 42, while
     * "abc" or no extra gives -1.
     */
    private val jobItemId: Long
        get() = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * A missing extra, or a string that matches no constant name exactly, maps to UNKNOWN.
     */
    private val batchSupportType: BatchSupportType
        get() = intent?.extras?.getString("batch_support_type")
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN
}
