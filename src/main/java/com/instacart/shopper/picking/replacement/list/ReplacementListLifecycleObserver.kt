/*
 * Hosts a replacement-list screen for an activity that shows a list VM's state, pick-to-light
 * state and a top-nav icon in one Compose scaffold, and turns the list VM's one-off effects into
 * actions. The three view models are stored in the activity's store, and all subscriptions share
 * one disposable bag that is cleared when the activity is destroyed. On create, the observer sets
 * the content, starts listening for effects, and then sends the load and batch-binding events.
 * Scan, refund and defer effects each build a fresh mark-found controller before using it.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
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

/**
 * Both its ViewModelStoreOwner and LifecycleOwner roles come from the activity, so the view models
 * and lifecycle-bound disposal follow the activity's scope, not a separate one.
 */
class ReplacementListLifecycleObserver(
    val activity: ComponentActivity,
    val topNavFactory: TopNavComposeVM.Factory,
    replacementListVMFactory: ISViewModelFactory<ReplacementListVM>,
    pickToLightVMFactory: ISViewModelFactory<PickToLightVM>,
    val batchId: BatchId,
    val intentProvider: DefaultIntentProvider,
    val router: PickingUtilRouterImpl,
    val omega: OmegaStateTransitioner,
    val itemMarkFoundControllerFactory: ItemMarkFoundController.Factory,
    val orientations: OrientationsImpl,
    val currencyUtil: CurrencyUtil,
    val analyticsApi: AnalyticsApi,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner {

    /**
     * Stays null until the first scan, refund or shop-later effect, and each such effect replaces
     * it with a controller for that effect's item.
     */
    var markFoundController: ItemMarkFoundController? = null

    // Disposed when this owner's lifecycle reaches ON_DESTROY
    val disposables = CompositeDisposable().also {
        // This works during construction because the lifecycle getter only reads the activity,
        // which is already set as a constructor property.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Resolved lazily from the activity's ViewModelStore, so the view model is shared with
     * anything else using that store.
     */
    val vm: ReplacementListVM by ViewModelDelegate(
        clazz = ReplacementListVM::class.java,
        factory = { replacementListVMFactory },
        false,
    )
    private val pickToLightVM: PickToLightVM by ViewModelDelegate(
        clazz = PickToLightVM::class.java,
        factory = { pickToLightVMFactory },
        false,
    )
    /**
     * The factory is built from the activity each time the delegate needs one, passing the
     * activity into the top-nav factory.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        clazz = TopNavComposeVM::class.java,
        factory = {
            ISViewModelFactory { topNavFactory.create(activity) }
        },
        false,
    )

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    /**
     * The new controller adds to the shared disposables, so its work also ends when the activity
     * is destroyed.
     */
    fun initMarkFoundController(batchId: Long, deliveryId: Long, item: ISOrderItem) {
        this.markFoundController = itemMarkFoundControllerFactory.create(
            null,
            disposables,
            batchId,
            deliveryId,
            item.id,
            omega,
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Starts from an empty ReplacementListState, and a stream error is shown to the user
            // rather than crashing composition.
            val screenState by vm.viewState.subscribeAsState(ReplacementListState()) { e ->
                activity.showIDSError(e)
            }
            // Unlike the list state, these two streams are given no error handler here.
            val pickToLightState by pickToLightVM.viewState.subscribeAsState(PickToLightViewState())

            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            ReplacementListScaffold(
                currencyUtil,
                vm::processInput,
                screenState,
                pickToLightVM::processInput,
                pickToLightState,
                topNavState.clickableIconSpec
            )
        }
        // Observed on the main thread because the handlers start activities and show UI.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ReplacementListEffect.ShowOrientation -> orientations.show(activity, effect.orientationId)
                        is ReplacementListEffect.Navigate -> {
                            activity.startActivity(intentProvider.intentFor(effect.route))
                        }

                        is ReplacementListEffect.LaunchUniversalScan -> {
                            // Must come before the scan screen opens, so a controller for this
                            // batch, delivery and item exists while the scan is under way.
                            initMarkFoundController(
                                effect.batchId,
                                effect.deliveryId,
                                effect.orderItem,
                            )
                            // No barcode is passed, and the scan is flagged as a replacement so
                            // the scan screen treats it that way.
                            router.showItemScanActivity(
                                activity = activity,
                                barcode = null,
                                batchId = effect.batchId,
                                orderDeliveryId = effect.deliveryId,
                                orderItemId = effect.orderItem.id,
                                isReplacement = true,
                            )
                        }

                        is ReplacementListEffect.Refund -> {
                            initMarkFoundController(
                                effect.batchId,
                                effect.deliveryId,
                                effect.orderItem,
                            )
                            // Uses the controller just created for this effect's item, recording
                            // it as refunded with the effect's reason.
                            markFoundController?.refundOrderItem(
                                activity = activity,
                                orderItemId = effect.orderItem.id,
                                action = OrderItemAction.REFUNDED,
                                actionReason = effect.reason,
                            )
                        }

                        is ReplacementListEffect.PickToLightAutoFlashReplacements -> {
                            // Forwards the candidate product ids to pick-to-light, tagged with the
                            // replacement item flow.
                            pickToLightVM.processInput(
                                PickToLightEvent.AutoFlashReplacementOptions(
                                    effect.productIds,
                                    ItemFlowType.REPLACEMENT,
                                    null,
                                )
                            )
                        }

                        is ReplacementListEffect.ShopItemLater -> {
                            initMarkFoundController(effect.batchId, effect.deliveryId, effect.orderItem)
                            // Defers the item through a controller freshly bound to this effect's
                            // batch, delivery and item.
                            markFoundController?.deferItem(activity, effect.orderItem.id)
                        }
                    }
                },
                { e ->
                    activity.showIDSError(e)
                }
            )
        // Sent only after the effect subscription exists, so an effect emitted while handling the
        // load finds a subscriber.
        vm.processInput(ReplacementListEvent.ScreenLoad())
        // Binds the top nav to this observer's batch in picking mode, which supplies the icon spec
        // passed to the scaffold.
        topNavVM.processInput(TopNavEvent.BindActiveBatch(batchId.value, BatchSupportType.PICKING))
    }
}
