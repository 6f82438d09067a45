/*
 * Hosts a screen inside an activity by observing that activity's lifecycle: on create it sets
 * Compose content that draws the screen view model's state together with a top navigation bar's
 * state. Both view models come from the activity's view model store, because this observer
 * forwards its lifecycle and store to the activity. After setting content, onCreate sends a load
 * event, binds the top bar to the batch, then handles the screen model's one-shot effects on the
 * main thread. Every subscription goes into one composite, which is handed to LifecycleDisposable
 * together with the destroy event.
 */
package com.instacart.shopper.delivering.customer.mia

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.dialog.confirm
import com.instacart.shopper.log.Codeowner_sharedshopper_delivering_customer_miaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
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
import javax.inject.Named

class CustomerMiaLifecycleObserver(
        private val activity: ComponentActivity,
        private val intentProvider: DefaultIntentProvider,
        @Named("batch_id") private val batchId: Long,
        topNavFactory: TopNavComposeVM.Factory,
        customerMiaVMFactory: ISViewModelFactory<CustomerMiaVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Shared by the effect subscription and by every call started from a Call effect, so all of
     * them live in one container.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Registered in init so the composite is tied to the destroy event before onCreate adds
        // anything to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Forwarded rather than owned, so anything observing this object sees the activity's own
     * lifecycle states.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    val vm: CustomerMiaVM by ViewModelDelegate(
            CustomerMiaVM::class.java,
            { customerMiaVMFactory },
            false
    )

    // A fresh factory is built each time the delegate asks for one
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
            TopNavComposeVM::class.java,
            { ISViewModelFactory { topNavFactory.create(activity) } },
            false
    )

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // The default states give the first composition something to draw before either stream
            // emits.
            val state by vm.viewState.subscribeAsState(CustomerMiaState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            CustomerMiaScaffold(
                    eventConsumer = vm::processInput,
                    viewState = state,
                    topNavViewState = topNavState
            )
        }
        // The load event and the batch binding are sent once per onCreate, not on every
        // recomposition.
        vm.processInput(CustomerMiaEvent.ScreenLoad())
        topNavVM.processInput(
                TopNavEvent.BindActiveBatch(
                        batchId = batchId,
                        batchSupportType = BatchSupportType.CUSTOMER_MIA
                )
        )

        // Team logger when a code owner is set, otherwise the default logger
        val team = Codeowner_sharedshopper_delivering_customer_miaimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The teamTimberLoggers map must hold an entry for this team, otherwise the non-null
            // assertion throws inside onCreate.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }

        // Effects are observed on the main thread because every branch touches the activity; an
        // error ends the stream and is only logged, so later effects are not handled.
        disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { effect ->
                            when(effect) {
                                is CustomerMiaEffect.Call -> {
                                    // The call starts only after the user accepts the dialog, and
                                    // its disposable joins the same composite as this
                                    // subscription.
                                    confirm(effect.confirmationDialog, activity) {
                                        ISCallCustomerController(activity, effect.deliveryId)
                                                .call(CallerType.CUSTOMER)
                                                .addTo(disposables)
                                    }
                                }
                                is CustomerMiaEffect.Message -> {
                                    confirm(effect.confirmationDialog, activity) {
                                        // Chat opens with the fixed OrderDelivery label and the
                                        // effect's delivery id, sliding in from the right once the
                                        // dialog is accepted.
                                        activity.startActivity(
                                            intentProvider.intentFor(
                                                    Route.Communication.Chat(
                                                            "OrderDelivery",
                                                            effect.deliveryId
                                                    )
                                            ),
                                            Direction.RIGHT_IN
                                        )
                                    }

                                }
                                is CustomerMiaEffect.SheetGoBack -> {
                                    // Closes the whole activity, which in turn brings the destroy
                                    // event this observer's disposables are tied to.
                                    activity.finish()
                                }
                                is CustomerMiaEffect.Navigate -> {
                                    // Starts the effect's route with no direction argument, unlike
                                    // the chat screen's right-in transition.
                                    activity.startActivity(intentProvider.intentFor(effect.route))
                                }
                            }
                        },
                        { logger.e(it) }
                )
    }
}
