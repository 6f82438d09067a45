/*
 * Hosts the batch details screen inside an activity, which it observes as a lifecycle observer. On
 * create it sets Compose content from two view models' states and sends back presses to the
 * details model. It also subscribes to that model's one-off effects to start activities, run the
 * cancel flow, finish, open maps or call the customer. The cancel flow's result returns to the
 * same model as an event, and all subscriptions share one container tied to destruction.
 */
package com.instacart.shopper.batch.details

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.batch.details.models.BatchDetailsEffect
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.models.BatchDetailsState
import com.instacart.shopper.batch.details.ui.BatchDetailsScreen
import com.instacart.shopper.core.utils.android.intent.openExternalMapApp
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_detailsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Delegates both its lifecycle and its view model store to the activity, so the view model
 * delegates resolve against the activity's store.
 */
class BatchDetailsLifecycleObserver(
    private val activity: BaseActivity<*>,
    private val intentProvider: DefaultIntentProvider,
    private val batchSupportType: BatchSupportType,
    topNavFactory: TopNavComposeVM.Factory,
    batchDetailsVMFactory: ISViewModelFactory<BatchDetailsVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val disposables = CompositeDisposable()

    init {
        // Binds disposables to this owner's ON_DESTROY, which is the activity's ON_DESTROY because
        // lifecycle delegates to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override val lifecycle: Lifecycle
        get() = activity.lifecycle
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    private val vm: BatchDetailsVM by ViewModelDelegate(
        BatchDetailsVM::class.java,
        { batchDetailsVMFactory },
        false
    )

    /**
     * Registered in a property initializer, so this observer must be built before the activity is
     * STARTED, as registerForActivityResult requires. Only result codes 10 and 11 produce events,
     * and any other code is ignored.
     */
    private val cancelBatchLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            10 -> vm.processInput(BatchDetailsEvent.CancelBatchSuccessEvent())
            11 -> vm.processInput(BatchDetailsEvent.CancelBatchContactSupportEvent())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Until the first emission, the screen renders BatchDetailsState(null, null) and a
            // default TopNavViewState.
            val state = vm.viewState.subscribeAsState(BatchDetailsState(null, null))
            val topNav = topNavVM.viewState.subscribeAsState(TopNavViewState())
            BatchDetailsScreen(state.value, topNav.value)
            // Back presses go to the view model as GoBackEvent, and the model decides what
            // follows.
            BackHandler(
                onBack = { vm.processInput(BatchDetailsEvent.GoBackEvent()) }
            )
        }

        // Team logger of the code owner, falling back to the default logger
        val team = Codeowner_sharedshopper_batch_detailsimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or the !! throws during
        // onCreate.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because they start activities. An error is
        // logged and ends the subscription, so later effects are not handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is BatchDetailsEffect.RouteEffect -> {
                        val intent = intentProvider.intentFor(effect.route)
                        activity.startActivity(intent)
                        // The next activity starts before this one finishes, so finishActivity
                        // replaces the screen instead of stacking another one on it.
                        if (effect.finishActivity) {
                            activity.finish()
                        }
                    }
                    is BatchDetailsEffect.CancelBatchEffect -> {
                        val intent = intentProvider.intentFor(effect.route)
                        // Launching through cancelBatchLauncher sends the result code back to the
                        // callback above.
                        cancelBatchLauncher.launch(intent, null)
                    }
                    is BatchDetailsEffect.FinishActivityEffect -> {
                        activity.finish()
                    }
                    is BatchDetailsEffect.OpenMapAppEffect -> activity.openExternalMapApp(effect.address)
                    is BatchDetailsEffect.CallCustomerEffect -> ISCallCustomerController(
                        activity,
                        effect.deliveryId
                    ).call(CallerType.CUSTOMER).addTo(disposables)
                }
            }, {
                logger.e(it)
            })

        // This is sent after the effect subscription exists, so any effects the load emits have a
        // subscriber.
        vm.processInput(BatchDetailsEvent.LoadScreenEvent())
        // Both menu icons take batchSupportType.
        topNavVM.processInput(
            TopNavEvent.BindCustom(
                MenuIcon.SafetyTools(batchSupportType),
                MenuIcon.Help(ISHelpCenterScreen.ActiveBatch(batchSupportType)),
            )
        )
    }
}
