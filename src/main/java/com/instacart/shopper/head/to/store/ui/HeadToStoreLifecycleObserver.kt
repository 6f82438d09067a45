/*
 * Runs the head-to-store screen inside an activity. It is a lifecycle observer that uses the
 * activity's lifecycle and view model store as its own. On create it wraps the default uncaught
 * exception handler, clears the activity's view model store, and sets Compose content that draws
 * the state of the screen and top-nav view models. UI events pass through a relay into the screen
 * view model. Effects come back on the main thread and become map launches, orientation screens or
 * navigation. On destroy the replaced crash handler is put back if this screen's handler is still
 * the default.
 */
package com.instacart.shopper.head.to.store.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.utils.android.intent.openExternalMapApp
import com.instacart.shopper.head.to.store.models.HeadToStoreEffect
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreState
import com.instacart.shopper.head.to.store.ui.composables.GoogleMapRenderer
import com.instacart.shopper.head.to.store.ui.composables.HeadToStoreScreen
import com.instacart.shopper.log.Codeowner_sharedshopper_head_to_storeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuLaunchSource
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Both owner interfaces forward to the activity, so this object shares the activity's lifecycle
 * and view model store instead of holding its own.
 */
class HeadToStoreLifecycleObserver(
    private val batchId: BatchId,
    private val activity: ComponentActivity,
    topNavFactory: TopNavComposeVM.Factory,
    headToStoreVMFactory: ISViewModelFactory<HeadToStoreVM>,
    private val intentProvider: DefaultIntentProvider,
    private val mapRenderer: GoogleMapRenderer,
    private val orientationLauncher: OrientationLauncherImpl
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Clears all subscriptions once this owner is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    val vm: HeadToStoreVM by ViewModelDelegate(HeadToStoreVM::class.java, { headToStoreVMFactory }, false)

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    /**
     * A publish relay keeps no history, so events accepted before the subscription in onCreate are
     * not delivered to the view model.
     */
    private val events: PublishRelay<HeadToStoreEvent> = PublishRelay.create<HeadToStoreEvent>()

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    /** The crash handler this screen installed and the one it wraps, put back when the screen is destroyed. */
    private var crashHandlers: Pair<Thread.UncaughtExceptionHandler, Thread.UncaughtExceptionHandler?>? = null

    override fun onCreate(owner: LifecycleOwner) {
        val screenName = "Head to store"
        val originalHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        // For example, a crash becomes a RuntimeException whose message names the screen and the
        // activity class, with the original throwable as its cause.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // Attributes the crash to this screen before handing it to the previous handler
            originalHandler?.uncaughtException(
                thread,
                RuntimeException("$screenName crashed in ${activity.javaClass.simpleName}", throwable)
            )
        }
        // The handler just installed is read back so that onDestroy can compare it by identity.
        crashHandlers = Thread.getDefaultUncaughtExceptionHandler() to originalHandler

        // Clearing the shared store calls onCleared on every view model it holds, the activity's
        // own included, so both view models below are built fresh for this screen.
        activity.viewModelStore.clear()

        activity.setContent {
            // Both states start from default instances until their streams first emit.
            val state = vm.viewState.subscribeAsState(HeadToStoreState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())

            HeadToStoreScreen(events::accept, state.value, topNavState.value, mapRenderer)
        }

        val team = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or the !! throws here during
        // onCreate.
        val effectsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are moved to the main thread because handling them starts and finishes
        // activities.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleEffects(it) },
                { effectsLogger.e(it) }
            )

        val eventsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += events.subscribe(vm::processInput, { eventsLogger.e(it) })

        // These inputs are sent only after both subscriptions exist, so any effects or events they
        // produce already have an observer.
        vm.processInput(HeadToStoreEvent.LoadScreenEvent())
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId.value, BatchSupportType.ACKNOWLEDGE, MenuLaunchSource.HTS))
    }

    /**
     * If a later handler replaced this screen's handler, the identity check leaves that later
     * handler in place.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // The screen's handler holds the screen: once it is gone, the handler it wrapped is the default again.
        crashHandlers?.let { (own, wrapped) -> if (Thread.getDefaultUncaughtExceptionHandler() === own) Thread.setDefaultUncaughtExceptionHandler(wrapped) }
    }

    /**
     * Only these three effect types lead to any action; every other effect is ignored.
     */
    private fun handleEffects(effect: HeadToStoreEffect) {
        when (effect) {
            is HeadToStoreEffect.OpenMapAppEffect -> {
                openExternalMapApp(activity, effect.address)
            }
            is HeadToStoreEffect.ShowOrientationEffect -> {
                // The cast requires the host activity to be a FragmentActivity, or it throws
                // ClassCastException.
                orientationLauncher.launchOrientationFor(
                    effect.orientation.identifier,
                    activity as FragmentActivity
                )
            }
            is HeadToStoreEffect.RouteEffect -> {

                // A null route starts nothing, but the activity can still finish. When both are
                // set, the new activity is started before this one finishes.
                effect.route?.let { activity.startActivity(intentProvider.intentFor(it)) }
                if (effect.finishActivity) {
                    activity.finish()
                }
            }
            else -> {
            }
        }
    }

}
