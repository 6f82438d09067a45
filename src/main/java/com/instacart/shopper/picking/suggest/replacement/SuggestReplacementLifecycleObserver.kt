/*
 * Hosts the suggest-replacement screen inside a host activity. On create it sets Compose content
 * driven by the view states of two view models, routes the screen view model's one-off effects to
 * navigation, refund, photo-sharing and messaging actions, and then starts the screen load and
 * binds the top bar to the batch. Lifecycle and view model store both come from the activity, so
 * the view models are scoped to it. All subscriptions share one composite disposable, which is
 * released on destroy.
 */
package com.instacart.shopper.picking.suggest.replacement

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.OrderItemAction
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

class SuggestReplacementLifecycleObserver(
    private val activity: ComponentActivity,
    topNavFactory: TopNavComposeVM.Factory,
    suggestReplacementVMFactory: ISViewModelFactory<SuggestReplacementVM>,
    private val batchId: BatchId,
    private val router: PickingUtilRouterImpl,
    private val intentProvider: DefaultIntentProvider,
    private val omega: OmegaStateTransitioner,
    private val itemMarkFoundControllerFactory: ItemMarkFoundController.Factory,
    private val currencyUtil: CurrencyUtil,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner by activity {
    /**
     * View models resolved through this owner live in the activity's store, so they are shared
     * with the activity and survive configuration changes like other activity-scoped view models.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    /**
     * Holds the effect subscription and is also handed to the mark-found controller, so that
     * controller's work is released together with this observer's work on destroy.
     */
    private val disposables = CompositeDisposable()

    private val vmDelegate = ViewModelDelegate<SuggestReplacementLifecycleObserver, SuggestReplacementVM>(
        SuggestReplacementVM::class.java,
        { suggestReplacementVMFactory },
        false
    )

    /**
     * Each time the factory is asked for a view model, it builds a top nav view model bound to the
     * activity.
     */
    private val topNavVMDelegate = ViewModelDelegate<SuggestReplacementLifecycleObserver, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    init {
        // Runs after the disposables field is set, because Kotlin initializes properties and init
        // blocks in textual order; moving this block above that field would pass null.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    private val vm: SuggestReplacementVM by vmDelegate
    private val topNavVM: TopNavComposeVM by topNavVMDelegate
    /**
     * Created on the first refund effect and reused after that, so it keeps the batch, delivery
     * and item IDs of that first effect; later refunds pass their own item ID to the call.
     */
    private var markFoundController: ItemMarkFoundController? = null

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // The screen draws an empty default state until the view model emits, and stream
            // errors are shown as an error on the activity.
            val uiState by vm.viewState.subscribeAsState(
                initial = SuggestReplacementState(),
                onError = { activity.showIDSError(it) }
            )
            val topNavState by topNavVM.viewState.subscribeAsState(
                initial = TopNavViewState()
            )
            SuggestReplacementScaffold(
                currencyUtil = currencyUtil,
                eventConsumer = vm::processInput,
                state = uiState,
                menuIconSpec = topNavState.clickableIconSpec,
            )
        }
        // Effects start activities and show dialogs, so they are handled on the main thread.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it is SuggestReplacementEffect.OpenRefundSurveyEffect) {
                        val refundSurvey = Route.Picking.ItemRefundSurvey(
                            batchId = it.batchId,
                            orderDeliveryId = it.deliveryId,
                            orderItemId = it.orderItemId
                        )
                        // Started for a result, so the survey outcome comes back to the host
                        // activity with this request code.
                        activity.startActivityForResult(
                            router.intentProvider.intentFor(refundSurvey),
                            25
                        )
                    } else if (it is SuggestReplacementEffect.Navigate) {
                        // A navigate effect with no route is ignored.
                        it.route?.let { route -> activity.startActivity(intentProvider.intentFor(route)) }
                    } else if (it is SuggestReplacementEffect.RefundEffect) {
                        if (markFoundController == null) {
                            // Built without an activity; the activity is passed on each refund
                            // call instead.
                            markFoundController = itemMarkFoundControllerFactory.create(
                                activity = null,
                                disposables = disposables,
                                batchId = it.batchId,
                                deliveryId = it.orderDeliveryId,
                                orderItemId = it.orderItemId,
                                transitioner = omega
                            )
                        }
                        markFoundController?.refundOrderItem(
                            activity = activity,
                            orderItemId = it.orderItemId,
                            action = OrderItemAction.REFUNDED,
                            actionReason = it.reason
                        )
                    } else if (it is SuggestReplacementEffect.ShareAPhotoEffect) {
                        val shareArgs = Route.Picking.SharePhoto(
                            batchId = it.batchId,
                            deliveryId = it.deliveryId,
                            orderItemId = it.orderItemId
                        )
                        val intent = intentProvider.intentFor(shareArgs)
                        // The share-photo screen reads this flag from the intent extras.
                        intent.putExtra("is_standalone", true)
                        activity.startActivity(intent)
                    } else if (it is SuggestReplacementEffect.MessageCustomerEffect) {
                        // The host must be an AppCompatActivity to supply a fragment manager; any
                        // other activity type makes this cast throw.
                        val supportFragmentManager =
                            (activity as AppCompatActivity).supportFragmentManager
                        router.showContextualCommsDialog(
                            supportFragmentManager,
                            it.batchId,
                            it.deliveryId,
                            item = it.orderItem
                        )
                    }
                },
                {
                    // In RxJava an error ends the subscription, so no further effects are handled
                    // after one reaches this handler.
                    activity.showIDSError(it)
                }
            )

        // Sent only after the effect subscription exists, so effects raised during loading already
        // have a subscriber.
        vm.processInput(SuggestReplacementEvent.ScreenLoad())

        // Binds the top bar to this batch as picking work; its state supplies the menu icon shown
        // by the scaffold.
        topNavVM.processInput(
            event = TopNavEvent.BindActiveBatch(
                batchId = batchId.value,
                batchSupportType = BatchSupportType.PICKING,
            ),
        )
    }
}
