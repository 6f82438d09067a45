/*
 * Hosts the wrong-item screen inside a ComponentActivity by acting as its lifecycle observer,
 * back-press callback and view-model owner at once. Its lifecycle and ViewModelStore are the
 * activity's own, so both view models live in the activity's store. On create it registers back
 * handling, sets Compose content driven by both view-model state streams, subscribes to
 * WrongItemVM effects to navigate or finish, then sends the load and batch-binding events. The
 * result launcher is registered during construction, so the observer must be built before the
 * activity reaches STARTED.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

class WrongItemLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    private val batchId: BatchId,
    factory: ISViewModelFactory<WrongItemVM>,
    topNavFactory: TopNavComposeVM.Factory,
) : OnBackPressedCallback(true), DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Holds the effect subscription made in onCreate, handed to LifecycleDisposable together with
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable()

    init {
        // Reading lifecycle this early works because the getter below has no backing field and
        // only needs the constructor's activity.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Both delegates resolve against this owner, so the view models come from the activity's
     * ViewModelStore.
     */
    val vm by ViewModelDelegate(WrongItemVM::class.java, { factory }, false)
    private val topNavVM by ViewModelDelegate(TopNavComposeVM::class.java, { ISViewModelFactory { topNavFactory.create(activity) } }, false)

    /**
     * This observer has no lifecycle of its own; everything bound to it follows the activity's
     * states.
     */
    override val lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun handleOnBackPressed() {
        // Back closes only this activity and returns to the previous screen.
        activity.finish()
    }

    // Closes this screen once the order items screen finishes successfully
    private val orderItemsResult = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code, such as a cancel, leaves this screen open; OK goes to the view
        // model as an event instead of finishing directly.
        if (it.resultCode == Activity.RESULT_OK) {
            vm.processInput(WrongItemEvent.CloseScreen())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The callback was created enabled, so once added it handles every back press while the
        // activity is alive.
        activity.onBackPressedDispatcher.addCallback(activity, this)
        activity.setContent {
            // Errors on the state stream are shown with showIDSError, and the default state
            // renders until the first emission.
            val viewState by vm.viewState.subscribeAsState(initial = WrongItemState()) { activity.showIDSError(it) }
            val topNavViewState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
            WrongItemScaffold(vm::processInput, viewState, topNavViewState)
        }

        val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
        // A non-null code owner must have an entry in teamTimberLoggers, or the !! throws here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Both branches touch the activity, so effects are handled on the main thread.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewEffect ->
                when (viewEffect) {
                    is WrongItemEffect.NavigateToOrderItems -> orderItemsResult.launch(
                        intentProvider.intentFor(viewEffect.route)
                    )

                    is WrongItemEffect.CloseScreen -> activity.finish()
                }
            }) { logger.e(it) }

        // Sent only after the effect subscription exists.
        vm.processInput(WrongItemEvent.ScreenLoad())
        // Binds the top nav to this batch as a delivery-details screen.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = batchId.value,
                BatchSupportType.DELIVERY_DETAILS
            )
        )
    }
}
