/*
 * Shows a shopper the pending change on one order item and offers the matching actions: refund,
 * pick a replacement, mark the original as found, or browse other replacements. The change is
 * either a customer's replacement or refund request or the shopper's own request that awaits the
 * customer. Ids come from intent extras, and loadData zips the first screen-details RPC from the
 * Omega transitioner with the order item and its replacements into a Data value. setUp then binds
 * the views and creates the mark-found controller, which must exist before onItemChangeStart runs
 * or any activity result is passed to it. While resumed, the activity listens for order item
 * refresh pushes and refetches that item; subscriptions are split between a pause-scoped set and a
 * destroy-scoped set.
 */
package com.instacart.shopper.picking.item

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.delivery.getInitials
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.picking.item.impl.R
import com.instacart.shopper.picking.item.impl.databinding.ActivityItemChangeBinding
import com.instacart.shopper.picking.item.quantify.ItemQuantifyUtils
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import com.instacart.shopper.picking.replacement.list.ReplacementListRoute
import com.instacart.shopper.picking.state.rpc.toMultiscanConfiguration
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.picking.view.ISOrderItemSingleView
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.util.orderitem.ISOrderItemViewModel
import com.instacart.shopper.util.view.item.ISOrderItemDoubleView
import com.telvaren.coreui.extensions.setIndicator
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import java.lang.ref.WeakReference
import javax.inject.Inject
import com.instacart.shopper.core.errors.R as ErrorsR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

class ISOrderItemChangeActivity : BaseActivity<ISOrderItemChangeComponent.Parent>() {

    /**
     * Holds the last loaded screen data; it stays uninitialized until the first successful load,
     * so onCreateOptionsMenu and onRestoreInstanceState check isInitialized before they read it.
     */
    private lateinit var data: Data

    /**
     * Rebuilt in every setUp call from the current order item; setUp reads its change request to
     * choose the screen title.
     */
    lateinit var orderItemController: ISOrderItemViewModel
        private set
    /**
     * Created at the end of setUp, so it is not initialized until data loads; onActivityResult
     * checks this and loads data first when needed.
     */
    private lateinit var markFoundController: ItemMarkFoundController
    /**
     * Shared between setUp and the scan button listener: setUp sets the item and quantity from the
     * last order item change, and the listener passes them on to the scan or pick screen.
     */
    private var itemToScan: ISItem? = null
    /**
     * Set to -1.0 on the pending-customer path unless a driver replacement supplies a quantity,
     * and to 0.0 on the other path when there is no change.
     */
    private var itemQuantityToScan: Double = 0.0

    @Inject lateinit var pushNotificationHelper: PushNotificationHelper
    @Inject lateinit var orderItemsRepo: ISOrderItemsRepoApi
    @Inject lateinit var orderItemStatusApi: OrderItemStatusApiImpl
    @Inject lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory
    @Inject lateinit var omega: OmegaStateTransitioner
    @Inject lateinit var router: PickingUtilRouterImpl
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var chatController: ChatControllerImpl
    @Inject lateinit var analyticsApi: ISAnalyticsApi
    @Inject lateinit var analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    @Inject lateinit var inStorePickingOrderItemRepo: InStorePickingOrderItemRepo

    /**
     * NONE skips synchronization, because the binding is only reached from lifecycle callbacks and
     * click listeners on the main thread.
     */
    private val binding : ActivityItemChangeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityItemChangeBinding.inflate(layoutInflater)
    }

    // Cleared when the activity pauses.
    private val uiDisposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, it)
    }

    // Cleared when the activity is destroyed.
    private val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    internal val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy {
        dialogManagerLifecycleFactory
        ISDialogManagerLifecycle(this)
    }

    /**
     * The transition is applied after super.finish so that finishing slides the screen out toward
     * the bottom.
     */
    override fun finish() {
        super.finish()
        setTransition(Direction.BOTTOM_OUT)
    }

    /**
     * Computed on each access and accepts the extra as a Long or as a numeric String: "42" gives
     * 42L, while a missing or unparsable value gives -1L. The two ids below use the same rule.
     */
    private val batchId: Long
        get() = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L

    private val deliveryId: Long
        get() = intent.extras?.get("order_delivery_id") as? Long ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L

    private val orderItemId: Long
        get() = intent.extras?.get("order_item_id") as? Long ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L

    private val orderItem: ISOrderItem
        get() = data.orderItem.orderItem

    private val orderItemWithReplacements: OrderItemWithReplacements
        get() = data.orderItem

    /**
     * Runs before the views exist, but the intent is already set, so batchId can be read here to
     * scope the injected component to the batch.
     */
    override fun inject(savedInstanceState: Bundle?, componentParent: ISOrderItemChangeComponent.Parent) {
        componentParent
            .orderItemChangeComponent()
            .create(this, BatchId(batchId), OmegaStateTransitionerConfig())
            .inject(this)
    }

    /**
     * Zips the remote data and the local item, then delivers the result on the main thread. On
     * success it binds the views through setUp first, because setUp creates markFoundController;
     * only then does it call onItemChangeStart and the callback. Any failure is logged to the
     * team's logger when a code owner is set, or to TimberLogger otherwise, shows a generic error
     * toast and closes the screen. Examples of failure are no delivery matching deliveryId,
     * missing multiscan options or customer, or an empty order item Maybe. The subscription lives
     * until destroy.
     */
    private fun loadData(callback: () -> Unit) {
        loadDataSingle().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(it)
                    showToast(ErrorsR.string.error_unknown)
                    finish()
                },
                onSuccess = {
                    setUp(it)
                    markFoundController.onItemChangeStart(orderItem)
                    callback()
                }
            )
            .addTo(disposables)
    }

    /**
     * Request code 25 is the one passed to showItemPickDetailActivity in the scan button listener.
     * A successful result from it is handed back to the caller, and the screen closes with no
     * animation. Every result is still passed to markFoundController, and if the activity was
     * recreated and has not loaded yet, the data is loaded first so that the controller exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
            overridePendingTransition(0, 0)
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (::markFoundController.isInitialized) {
            markFoundController.onActivityResult(this, requestCode, resultCode, data)
        } else {
            loadData {
                markFoundController.onActivityResult(this, requestCode, resultCode, data)
            }
        }
    }

    /**
     * Edge-to-edge is enabled before super.onCreate, and system bar padding is applied once the
     * content view is set. The content is not filled until loadData finishes asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        supportActionBar.setIndicator(CoreUiR.drawable.is_close_black)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        loadData {  }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.is_chat, menu)
        // Chat stays enabled unless isRxItem is exactly true; null counts as not Rx. The menu can be
        // created before the data loads; setUp then rebuilds it.
        if (::data.isInitialized) chatController.isMenuItemEnabled = orderItem.isRxItem != true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * When data already exists, only the views are rebound; otherwise a fresh load runs, which
     * also rebinds once it succeeds.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (::data.isInitialized) {
            setUp(data)
        } else {
            loadData {  }
        }
    }

    /**
     * Subscribed on every resume and disposed on every pause through uiDisposables, so
     * subscriptions never pile up. switchMapSingle drops an in-flight fetch when a newer refresh
     * event arrives, and only successful responses pass the filter. Errors are logged and handed
     * to ISErrorController only when this activity implements ErrorView.
     */
    override fun onResume() {
        super.onResume()
        pushNotificationHelper.notifications
            .filter { it is PushNotificationEvent.OrderItemRefresh }
            .map { it as PushNotificationEvent.OrderItemRefresh }
            .switchMapSingle { event ->
                inStorePickingOrderItemRepo.getShopperOrderItemHydra(event.orderItemId, event.batchId)
            }
            .filter { it.isSuccessful() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    val contextRef = WeakReference<Context>(this)
                    TimberLogger.w(throwable)
                    contextRef.get()?.let { ctx ->
                        if(ctx is ErrorView){
                            ISErrorController.handleError(throwable, ctx)
                        }
                    }
                }
            )
            .addTo(uiDisposables)
    }

    /**
     * Takes only the first screen-details emission, then pairs it with the order item.
     * Maybe.toSingle fails with NoSuchElementException when the item is missing. An exception
     * thrown in the zipper, for example when no delivery matches deliveryId, reaches onError in
     * loadData. pickingDeliverySize is the number of deliveries in the batch; the rank, multiscan
     * options and customer come from the matching delivery.
     */
    private fun loadDataSingle(): Single<Data> =
        omega.stateRpcData(GetScreenDetailsResponse::class, false)
            .firstOrError()
            .zipWith(
                orderItemsRepo.orderItemWithReplacementMaybe(orderItemId).toSingle()
            ) { rpc, orderItem ->
                val delivery = requireNotNull(rpc.picking_order_deliveries.first { it.order_delivery_id == deliveryId })
                Data(
                    orderItem = orderItem,
                    pickingDeliverySize = rpc.picking_order_deliveries.size,
                    batchRank = delivery.batch_rank.toInt(),
                    multiscanConfig = requireNotNull(delivery.picking_options?.multiscan_options).toMultiscanConfiguration(),
                    customer = delivery.customer!!.let { customer ->
                        Data.Customer(
                            firstName = customer.first_name,
                            initials = customer.first_name_with_last_initial.getInitials(),
                            avatarUrl = customer.avatar_url
                        )
                    }
                )
            }

    /**
     * Can run more than once, on each load and on restore, and overwrites the views, listeners and
     * markFoundController each time. invalidateOptionsMenu makes the chat item pick up the new
     * data.
     */
    private fun setUp(data: Data) {
        this.data = data
        invalidateOptionsMenu()
        val itemChangeReplacementRow = findViewById<ISOrderItemDoubleView>(R.id.item_change_replacement_row)
        val itemChangeOriginalItem = findViewById<ISOrderItemSingleView>(R.id.item_change_original_item_view)
        val itemChangeWantedItem = findViewById<ISOrderItemSingleView>(R.id.item_change_wanted_item_view)
        orderItemController = ISOrderItemViewModel(orderItem)
        // The title depends on both status and request. Pending shopper response with
        // REPLACEMENT_REQUEST_BY_USER gives title_replace_item_in_cart, and pending customer
        // response with REFUND_REQUEST_BY_DRIVER gives title_refund_is_pending. Any other mix
        // keeps title_order_change.
        var titleId = R.string.title_order_change
        if (orderItemStatusApi.isPendingShopperResponse(orderItemWithReplacements)) {
            if (orderItemController.changeRequest == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER) {
                titleId = R.string.title_replace_item_in_cart
            } else if (orderItemController.changeRequest == ISOrderItemChange.Request.REFUND_REQUEST_BY_USER) {
                titleId = R.string.title_refund_item_in_cart
            }
        } else if (orderItemStatusApi.isPendingCustomerResponse(orderItemWithReplacements)) {
            if (orderItemController.changeRequest == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_DRIVER) {
                titleId = R.string.title_replacement_is_pending
            } else if (orderItemController.changeRequest == ISOrderItemChange.Request.REFUND_REQUEST_BY_DRIVER) {
                titleId = R.string.title_refund_is_pending
            }
        }
        setTitle(titleId)
        // Pending customer path: the shopper's own request is waiting on the customer, so the
        // customer change layout and the scan button are hidden and the combined replacement row
        // is shown.
        if (orderItemStatusApi.isPendingCustomerResponse(orderItemWithReplacements)) {
            binding.itemChangeCustomerChangeLayout.visibility = View.GONE
            binding.itemChangeScanItemButton.visibility = View.GONE
            itemChangeReplacementRow.visibility = View.VISIBLE
            itemQuantityToScan = -1.0
            val itemChange = orderItem.lastOrderItemChange
            if (itemChange != null) {
                if (ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_DRIVER == itemChange.request) {
                    binding.itemChangeHeaderTextview.setText(FulfillmentUtilsR.string.text_replacement_not_approved_yet)
                    itemToScan = itemChange.item
                    itemQuantityToScan = itemChange.quantity
                } else if (ISOrderItemChange.Request.REFUND_REQUEST_BY_DRIVER == itemChange.request) {
                    binding.itemChangeHeaderTextview.setText(FulfillmentUtilsR.string.text_refund_not_approved_yet)
                    // A refund already requested by the driver cannot be refunded again from here,
                    // so the refund button is hidden.
                    binding.itemChangeRefundButton.visibility = View.GONE
                }
            }
            itemChangeReplacementRow.populate(
                data.pickingDeliverySize,
                data.batchRank,
                data.customer.firstName,
                data.customer.avatarUrl,
                data.customer.initials,
                orderItem,
                itemToScan,
                itemQuantityToScan
            )
            itemChangeReplacementRow.fadeContent(false)
        } else {
            itemChangeReplacementRow.visibility = View.GONE
            binding.itemChangeCustomerChangeLayout.visibility = View.VISIBLE
            binding.itemChangeHeaderTextview.setText(FulfillmentUtilsR.string.text_remove_item_from_cart)
            val isItemChangeRequestedByCustomerRefund =
                orderItem.isCustomerRequestingRefund
            itemChangeOriginalItem.populate(
                data.pickingDeliverySize,
                data.batchRank,
                data.customer.firstName,
                data.customer.avatarUrl,
                data.customer.initials,
                null,
                orderItem.finalItem,
                orderItem.deliveredWeightSafe
            )
            itemChangeOriginalItem.showStatusView()
            // For a customer refund request there is no wanted item, so its layout stays hidden
            // and itemToScan is left as set earlier.
            binding.itemChangeWantedItemLayout.visibility = if (isItemChangeRequestedByCustomerRefund) View.GONE else View.VISIBLE
            if (!isItemChangeRequestedByCustomerRefund) {
                val itemChange = orderItem.lastOrderItemChange
                itemToScan = itemChange?.item
                itemQuantityToScan = itemChange?.quantity ?: 0.0
                itemChangeWantedItem.populate(
                    data.pickingDeliverySize,
                    data.batchRank,
                    data.customer.firstName,
                    data.customer.avatarUrl,
                    data.customer.initials,
                    orderItem,
                    itemToScan,
                    itemQuantityToScan
                )
                itemChangeWantedItem.showStatusView()
            }
        }
        // Refunds only after a yes in the confirmation dialog. markFoundController is read when
        // the button is clicked, by which time setUp has assigned it.
        binding.itemChangeRefundButton.setOnClickListener { view: View? ->
            ISDialogManager.Builder(this, dialogManagerLifecycle)
                .title(R.string.dialog_title_confirmation)
                .message(R.string.dialog_refund_item_in_cart_message)
                .positiveButton(R.string.button_yes, DialogInterface.OnClickListener { _, _ ->
                    markFoundController.refundOrderItem(this, orderItem.id, OrderItemAction.REFUNDED)
                })
                .negativeButton(R.string.button_no, null)
                .show()
        }
        if (orderItemController.orderItem.item.shouldScan) {
            binding.itemChangeScanItemButton.setButtonText(resources.getString(FulfillmentUtilsR.string.button_scan_item))
        } else {
            binding.itemChangeScanItemButton.setButtonText(resources.getString(FulfillmentUtilsR.string.button_found_item))
        }
        // The replacement scan button is hidden for a customer refund request, while waiting on
        // the customer, or when the item to scan is unlisted.
        val shouldShowReplacementButton =
            !orderItem.isCustomerRequestingRefund &&
                    !orderItemStatusApi.isPendingCustomerResponse(orderItemWithReplacements) &&
                    !(itemToScan != null && itemToScan!!.isUnlisted)
        binding.itemChangeScanItemButton.visibility = if (shouldShowReplacementButton) View.VISIBLE else View.GONE
        binding.itemChangeScanItemButton.setOnClickListener {
            val item = orderItem
            ISOrderItemViewModel(item)
            // Scannable items open the scanner in replacement mode with the item and quantity to
            // scan. Other items open the pick detail screen with request code 25 and close this
            // one right away.
            if (item.item.shouldScan) {
                router.showItemScanActivity(
                    this,
                    "replace",
                    batchId,
                    deliveryId,
                    orderItemId,
                    itemToScan,
                    itemQuantityToScan,
                    isReplacement = true
                )
            } else {
                ItemQuantifyUtils.showItemPickDetailActivity(
                    this,
                    batchId,
                    deliveryId,
                    this.data.multiscanConfig,
                    orderItem,
                    itemToScan,
                    ISOrderItem.OrderItemSetVia.BUTTON,
                    itemQuantityToScan,
                    25,
                    null,
                    intentProvider,
                    Direction.RIGHT_IN,
                    false,
                    false,
                    null,
                    false,
                    ItemPickingType.ITEM_FOUND_OR_REPLACE
                )
                finish()
            }
        }
        // Only listed items can be marked as found in their original form.
        binding.itemChangeFoundOriginalItemButton.visibility = if (!orderItem.item.isUnlisted) View.VISIBLE else View.GONE
        binding.itemChangeFoundOriginalItemButton.setOnClickListener {
            val item = orderItem
            ISOrderItemViewModel(item)
            markFoundController.markFound(this)
            // For items that are not scanned, the order item update is also sent to analytics with
            // a 0L value. That subscription is destroy-scoped, so it is not cut off when the
            // activity pauses.
            if (!item.item.shouldScan) {
                orderItemsRepo.sendOrderItemUpdateToAnalytics(batchId, orderItem, orderItem.status, 0L)
                    .subscribeBy(onError = { throwable ->
                        val contextRef = WeakReference<Context>(this)
                        TimberLogger.w(throwable)
                        contextRef.get()?.let { ctx ->
                            if (ctx is ErrorView) {
                                ISErrorController.handleError(throwable, ctx)
                            }
                        }
                    })
                    .addTo(disposables)
            }
        }
        // Shown only when the item can be replaced and the customer is not asking for a refund.
        // The label changes to "scan another replacement" only when the last change already has an
        // item; otherwise the layout's own text stays.
        val shouldShowAnotherReplacementButton = orderItem.canReplace && !orderItem.isCustomerRequestingRefund
        binding.itemChangeScanAnotherReplacementButton.visibility = if (shouldShowAnotherReplacementButton) View.VISIBLE else View.GONE
        if (shouldShowAnotherReplacementButton) {
            val change = orderItem.lastOrderItemChange
            val replacement = change?.item
            if (replacement != null) {
                binding.itemChangeScanAnotherReplacementButton.setButtonText(resources.getString(R.string.button_scan_another_replacement))
            }
            binding.itemChangeScanAnotherReplacementButton.setOnClickListener {
                ReplacementListRoute(batchId, deliveryId, orderItem.id).let(intentProvider::intentFor).let(::startActivity)
                // Tracks a "customitem.scan" event in which both delivery_id and order_delivery_id
                // carry deliveryId, together with batch_id.
                val builder = ISAnalyticsDataBuilder("customitem.scan")
                builder.properties.put("delivery_id", deliveryId)
                builder.properties.put("order_delivery_id", deliveryId)
                builder.properties.put("batch_id", batchId)
                analyticsApi.track(builder)
            }
        }
        // Created last, with the pause-scoped disposables, so the controller's work stops on
        // pause. loadData calls onItemChangeStart only after this assignment.
        markFoundController = itemMarkFoundControllerFactory.create(
            this,
            uiDisposables,
            batchId,
            deliveryId,
            orderItem.id,
            omega
        )
    }

    /**
     * Public wrapper so that error paths and other callers can show a toast from a string
     * resource.
     */
    fun showToast(resId: Int) {
        toast(resId)
    }

    /**
     * Screen data combined from the RPC and the local repo; it is Serializable, so it can be put
     * in a Bundle or an Intent.
     */
    data class Data(
        val orderItem: OrderItemWithReplacements,
        val pickingDeliverySize: Int,
        val batchRank: Int,
        val multiscanConfig: MultiscanConfiguration,
        val customer: Customer
    ) : Serializable {
        /**
         * initials is always non-null, while the name and avatar URL may be null.
         */
        data class Customer(val firstName: String?, val initials: String, val avatarUrl: String?)
    }
}
