/*
 * Runs the stowing type screen for its activity, sharing the activity's view model store and
 * lifecycle by delegation so the view model is scoped to the activity. On create it sets Compose
 * content bound to the view model's state, builds the stow session observer from intent extras,
 * subscribes to one-off effects and only then sends ScreenLoad. Every subscription goes into one
 * composite that is disposed when the lifecycle reaches ON_DESTROY.
 */
package com.instacart.shopper.automate.stow.stowingtype

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.stowingtype.screen.StowingTypeScaffold
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_stowimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class StowingTypeLifecycleObserver(
    private val activity: ComponentActivity,
    factory: ISViewModelFactory<StowingTypeVM>,
    private val stowSessionLifecycleObserverFactory: AutomateStowSessionLifecycleObserver.Factory
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Resolved lazily through the activity's view model store, so the first access, inside
     * onCreate, creates or reuses the instance.
     */
    private val vm: StowingTypeVM by ViewModelDelegate(StowingTypeVM::class.java, { factory }, false)
    lateinit var automateStowSessionLifecycleObserver: AutomateStowSessionLifecycleObserver

    init {
        // Ties the composite to this owner's lifecycle, disposing the effect subscription on
        // ON_DESTROY.
        LifecycleDisposable(
            this,
            Lifecycle.Event.ON_DESTROY,
            disposables
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Until the stream emits, the scaffold renders a default StowingTypeState; stream
            // errors are shown through showIDSError.
            val viewState by vm.viewState.subscribeAsState(StowingTypeState()) {
                activity.showIDSError(it)
            }

            StowingTypeScaffold(
                vm::processInput,
                viewState
            )
        }

        // Session id and batch id are read like the activity's batch id: a Long extra, else a
        // parsed String, else -1.
        automateStowSessionLifecycleObserver = stowSessionLifecycleObserverFactory.create(
            activity,
            activity.intent.extras?.get("stowage_session_id") as? Long
                ?: (activity.intent.extras?.get("stowage_session_id") as? String)?.toLongOrNull()
                ?: -1L,
            BatchId(
                activity.intent.extras?.get("batch_id") as? Long
                    ?: (activity.intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L
            )
        )

        val team = Codeowner_sharedshopper_automate_stowimpl.CODEOWNER
        // Uses the team's logger when the codeowner constant is non-null, otherwise the default
        // TimberLogger.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are moved to the main thread before handling, so finish runs there; stream
        // errors are only logged.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is StowingTypeEffect.CloseScreen -> {
                            activity.finish()
                        }
                    }
                },
                { logger.e(it) }
            )
        // Sent last, once the content and the effect subscription are in place.
        vm.processInput(StowingTypeEvent.ScreenLoad())
    }
}
