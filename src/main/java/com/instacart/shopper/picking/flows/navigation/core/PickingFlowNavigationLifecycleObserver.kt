/*
 * Connects a picking-flow view model to Android navigation. Its navigation effects are observed on
 * the main thread and each one becomes an activity start, an orientation, a scan launch, a
 * preference picker sheet, or a mark-found, replaced or refunded action on a newly built
 * ItemMarkFoundController. Results flow back the other way: scan results go to another new
 * controller, and the picker's state and completion reach the view model as NavigationEvents. All
 * Rx subscriptions share one CompositeDisposable. The scan launcher is registered in the
 * constructor, so the observer must be built before the activity reaches STARTED and must be added
 * to its lifecycle for onCreate to subscribe.
 */
package com.instacart.shopper.picking.flows.navigation.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.preference.picker.PickerDisplay
import com.instacart.shopper.picking.preference.picker.PreferencePickerHost
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class PickingFlowNavigationLifecycleObserver(
    val activity: ComponentActivity,
    val intentProvider: DefaultIntentProvider,
    val orientations: OrientationsImpl,
    val itemMarkFoundControllerFactory: ItemMarkFoundController.Factory,
    val omega: OmegaStateTransitioner,
    val pickingFlowErrorLogger: PickingFlowErrorLoggerImpl,
    val router: PickingUtilRouterImpl,
    val preferencePickerHostFactory: PreferencePickerHost.Factory,
    factory: ISViewModelFactory<PickingFlowNavigationVM>,
) : DefaultLifecycleObserver {

    /**
     * The view model lives in the activity's ViewModelStore, so it survives configuration changes.
     * It is looked up under a fixed key built from its canonical class name, and any other lookup
     * with that key in the same store gets this same instance.
     */
    private val viewModel: PickingFlowNavigationVM =
        ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras).get(
            "com.instacart.telvaren.v2.ext.ViewModelProvider:" + PickingFlowNavigationVM::class.java.canonicalName,
            PickingFlowNavigationVM::class.java,
        )

    /**
     * The Rx subscriptions made here and every controller built by createItemMarkFoundController
     * share this one composite, so they all have the same lifetime.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, this) }

    /**
     * The host is created on first use, which is either onCreate or a ShowPreferencePicker effect,
     * whichever runs first.
     */
    private val preferencePickerHost by lazy {
        preferencePickerHostFactory.create(activity)
    }

    /**
     * registerForActivityResult must run before the activity is STARTED, which is why the launcher
     * is registered while the observer is being constructed. The result handler rebuilds its
     * controller from ids carried in the returned intent rather than from any stored state.
     */
    private val scanActivityLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            // A result with no data intent is dropped, even if its result code is OK.
            val data = result.data ?: return@registerForActivityResult
            // Ids may arrive as a Long or as a String. For example, the String "12" gives 12L,
            // while a missing or non-numeric extra gives -1L.
            val batchId = data.longExtra("batch_id") ?: -1L
            val deliveryId = data.longExtra("order_delivery_id") ?: -1L
            val orderItemId = data.longExtra("order_item_id") ?: -1L

            (activity as? AppCompatActivity)?.let {
                // The result is only forwarded when the host is an AppCompatActivity. For any
                // other activity type it is silently ignored.
                createItemMarkFoundController(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    orderItemId = orderItemId,
                )
                    .onActivityResult(it, 27, resultCode, data)
            }
        }

    // Extras may carry the id either as a Long or as its String form.
    private fun Intent.longExtra(key: String): Long? =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull()

    /**
     * Uses the team-specific logger when a code owner is set, and otherwise falls back to the
     * plain TimberLogger.
     */
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * Unpacks an ItemIdentifier into its three ids for the private overload below.
     */
    fun createItemMarkFoundController(
        itemIdentifier: ItemIdentifier,
    ): ItemMarkFoundController {
        return createItemMarkFoundController(
            batchId = itemIdentifier.batchId,
            deliveryId = itemIdentifier.deliveryId,
            orderItemId = itemIdentifier.orderItemId
        )
    }

    /**
     * Every call creates a new controller. No controller is cached, so each effect or scan result
     * works with a fresh instance that is bound to the shared disposables and the omega
     * transitioner.
     */
    private fun createItemMarkFoundController(
        batchId: Long,
        deliveryId: Long,
        orderItemId: Long,
    ): ItemMarkFoundController {
        return itemMarkFoundControllerFactory.create(
            null,
            disposables,
            batchId,
            deliveryId,
            orderItemId,
            omega,
        )
    }

    /**
     * Each of the three subscriptions below delivers on the main thread. An error is logged and
     * ends only the stream that raised it; the other two keep running.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // If the picker is not Shown, the view model receives a null delegate, which lets it clear
        // any hosted sheet when the picker hides.
        preferencePickerHost.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    teamLogger().tag("PreferencePicker").e(it)
                },
                onNext = {
                    val delegate = (it.pickerDisplay as? PickerDisplay.Shown)?.delegate

                    viewModel.processInput(
                        NavigationEvent.ApplyHostedSheetDelegate(delegate)
                    )
                }
            )
            .addTo(disposables)

        // Completion is reported as a PreferencePicker FlowCompleted event with no data, keyed
        // only by the order item id.
        preferencePickerHost.observeCompletion()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    teamLogger().tag("PreferencePicker").e(it)
                },
                onNext = {
                    viewModel.processInput(
                        NavigationEvent.FlowCompleted(
                            orderItemId = it.orderItemId,
                            flowType = FlowType.PreferencePicker,
                            data = null
                        )
                    )
                }
            )
            .addTo(disposables)

        // This is the main path: view model effects are dispatched one at a time to
        // handleNavigationEffect.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { teamLogger().e(it) },
                onNext = ::handleNavigationEffect,
            )
            .addTo(disposables)
    }

    /**
     * FlowCompleted needs no navigation here and is ignored. Every other effect opens a screen or
     * drives a controller.
     */
    private fun handleNavigationEffect(effect: NavigationEffect) {
        when (effect) {
            is NavigationEffect.Navigate -> {
                activity.startActivity(intentProvider.intentFor(effect.route))
            }
            is NavigationEffect.ShowOrientation -> {
                orientations.show(
                    activity,
                    orientationId = effect.orientationIdentifier,
                    orientationDataOverride = effect.orientationData,
                    skipCompletedCheck = effect.skipCompletedCheck,
                )
            }
            is NavigationEffect.MarkItemFound -> {
                // The local activity shadows the property. Inside the fallback, activity still
                // refers to the property, so the logged message names the host's real class. The
                // effect is dropped after logging.
                val activity = activity as? AppCompatActivity ?: return pickingFlowErrorLogger.log(
                    orderItemId = effect.itemIdentifier.orderItemId,
                    batchId = effect.itemIdentifier.batchId,
                    deliveryId = effect.itemIdentifier.deliveryId,
                    message = "Mark item found for unfound flow requires AppCompatActivity, but got ${activity::class.simpleName}."
                )
                // Moves to the quantify screen with the original item and no explicit picking
                // type.
                createItemMarkFoundController(effect.itemIdentifier)
                    .moveToQuantifyScreen(
                        activity,
                        item = effect.originalItem,
                        via = effect.orderItemSetVia,
                        barcode = effect.barcode
                    )
            }
            is NavigationEffect.MarkItemReplaced -> {
                // Needs an AppCompatActivity just like the found case. Otherwise the effect is
                // logged and dropped.
                val activity = activity as? AppCompatActivity ?: return pickingFlowErrorLogger.log(
                    orderItemId = effect.itemIdentifier.orderItemId,
                    batchId = effect.itemIdentifier.batchId,
                    deliveryId = effect.itemIdentifier.deliveryId,
                    message = "Mark item replaced for unfound flow requires AppCompatActivity, but got ${activity::class.simpleName}."
                )
                // Unlike the found case, this passes the replacement item and the effect's item
                // picking type.
                createItemMarkFoundController(effect.itemIdentifier)
                    .moveToQuantifyScreen(
                        activity,
                        effect.replacementItem,
                        via = effect.orderItemSetVia,
                        barcode = effect.barcode,
                        type = effect.itemPickingType,
                    )
            }
            is NavigationEffect.ShowItemScan -> {
                val scanAction = effect.scanAction
                // The intent carries the same batch, delivery and item ids that the result handler
                // later reads back to rebuild a controller.
                val intent = router.itemScanIntent(
                    activity = activity,
                    action = scanAction,
                    batchId = effect.itemIdentifier.batchId,
                    orderId = effect.itemIdentifier.deliveryId,
                    orderItemId = effect.itemIdentifier.orderItemId,
                    item = effect.item,
                    qty = effect.replacementQuantity,
                    showForceMark = effect.allowForceMark,
                    itemPickingType = effect.itemPickingType
                )
                // The outcome comes back through scanActivityLauncher's callback, not through this
                // method.
                scanActivityLauncher.launch(intent)
            }
            is NavigationEffect.MarkItemRefunded -> {
                // Needs an AppCompatActivity as well. Otherwise the refund is logged and never
                // attempted.
                val activity = activity as? AppCompatActivity ?: return pickingFlowErrorLogger.log(
                    orderItemId = effect.itemIdentifier.orderItemId,
                    batchId = effect.itemIdentifier.batchId,
                    deliveryId = effect.itemIdentifier.deliveryId,
                    message = "Mark item refunded for unfound flow requires AppCompatActivity, but got ${activity::class.simpleName}."
                )
                // The controller is built from the effect's item identifier, but the refund
                // targets shopperOrderItemIdToRefund, which may be a different id.
                createItemMarkFoundController(effect.itemIdentifier)
                    .refundOrderItem(
                        activity,
                        orderItemId = effect.shopperOrderItemIdToRefund,
                        action = OrderItemAction.REFUNDED,
                        actionReason = effect.reason
                    )
            }
            is NavigationEffect.GoToPicking -> {
                // Errors from this call are logged only as warnings, and the subscription joins
                // the shared disposables.
                router.showBatchPickingActivity(
                    activity = activity,
                    batchId = effect.itemIdentifier.batchId,
                    deliveryId = effect.itemIdentifier.deliveryId,
                    extras = null,
                )
                    .subscribeBy(onError = teamLogger()::w)
                    .addTo(disposables)
            }
            is NavigationEffect.ShowPreferencePicker -> {
                // The analytics identifier maps deliveryId to orderDeliveryId and orderItemId to
                // shopperOrderItemId. The picker's result returns through the observeState and
                // observeCompletion streams set up in onCreate.
                preferencePickerHost.show(
                    itemId = effect.itemIdentifier.orderItemId,
                    itemIdentifier = AnalyticsItemIdentifier(
                        batchId = effect.itemIdentifier.batchId,
                        orderDeliveryId = effect.itemIdentifier.deliveryId,
                        shopperOrderItemId = effect.itemIdentifier.orderItemId,
                    ),
                    sheet = effect.sheet
                )
            }
            is NavigationEffect.FlowCompleted -> Unit
        }
    }
}
