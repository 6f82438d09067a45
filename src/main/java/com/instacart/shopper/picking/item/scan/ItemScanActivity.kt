/*
 * Runs the item-scan screen of picking: the companion builds its launch intents, and the activity
 * turns scanned barcodes and child-screen results into view-model input. At injection the batch,
 * delivery and order-item ids are read back from the extras to build the screen's component. When
 * the returned lifecycle observer sees onCreate, the screen sets its content, routes view effects
 * to ItemScanEffectConsumer, attaches observers and sends one ScreenLoadEvent. Each onStart merges
 * activityResult with the barcode stream into viewModel.processInput until the next stop. finishOk
 * writes the outcome onto the launching intent and returns it with RESULT_OK.
 */
package com.instacart.shopper.picking.item.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserver
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerLifecycleObserver
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISItemScanItemLoadedEvent
import com.instacart.shopper.scan.ScanStatus
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Both permission callbacks are empty, so the camera helper is only asked to check at each start.
 * Analytics come from analyticsScreen and screenEvent.
 */
class ItemScanActivity : BaseActivity<ItemScanComponent.Parent>(), ISPermissionListener, Trackable {

    companion object {
        /**
         * Stores every argument under the extra keys that inject and the onCreate observer read
         * back. Casting type to Parcelable selects the Parcelable putExtra overload.
         */
        fun intent(
            context: Context,
            action: String,
            batchId: Long,
            orderDeliveryId: Long,
            orderItemId: Long?,
            replacementItem: ISItem?,
            replacementItemQuantity: Double,
            hideCantFindItem: Boolean,
            forceMarkFound: Boolean,
            clearStack: Boolean = false,
            warehouseId: Long? = null,
            warehouseLocationId: Long? = null,
            type: ItemPickingType
        ): Intent = Intent(context, ItemScanActivity::class.java)
            .putExtra("action", action)
            .putExtra("batch_id", batchId)
            .putExtra("order_delivery_id", orderDeliveryId)
            .putExtra("replacement_item", replacementItem)
            .putExtra("replacement_item_quantity", replacementItemQuantity)
            .putExtra("force_mark_found", forceMarkFound)
            .putExtra("hide_cant_find_item", hideCantFindItem)
            .putExtra("warehouse_id", warehouseId)
            .putExtra("warehouse_location_id", warehouseLocationId)
            .putExtra("item_picking_type", type as Parcelable)
            .also {
                // Added only when non-null; without it, inject and ScreenLoadEvent both fall back
                // to an order item id of -1.
                orderItemId?.let { id -> it.putExtra("order_item_id",id) }
                if (clearStack) {
                    // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought
                    // forward with the activities above it removed, and is reused rather than
                    // started again.
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }

        /**
         * The scan screen's intent for a picked or replacement barcode: a replacement scans with
         * action "replace", any other with "found"; the picked item and quantity go in as the
         * replacement item and its quantity.
         */
        @JvmName("intentForBarcode")
        fun intent(
            context: Context,
            barcode: String?,
            batchId: Long,
            orderDeliveryId: Long,
            orderItemId: Long?,
            pickedItem: ISItem? = null,
            qty: Double = -1.0,
            isReplacement: Boolean = false,
            allowSearch: Boolean = true,
            autoShowKeypad: Boolean = false,
            pickedItemId: Long? = null,
            orderDeliveryItemId: Long? = null,
            type: ItemPickingType
        ): Intent = intent(
            context = context,
            action = if (isReplacement) "replace" else "found",
            batchId = batchId,
            orderDeliveryId = orderDeliveryId,
            orderItemId = orderItemId,
            replacementItem = pickedItem,
            replacementItemQuantity = qty,
            hideCantFindItem = !allowSearch,
            forceMarkFound = true,
            type = type
        )
            .putExtra("barcode", barcode)
            .putExtra("auto_show_keypad", autoShowKeypad)
            .putExtra("picked_item_id", pickedItemId)
            .putExtra("order_delivery_item_id", orderDeliveryItemId)
    }

    @Inject lateinit var screen: ScreenComponent
    @Inject internal lateinit var omega: OmegaStateTransitioner
    @Inject lateinit var scanLifecycleObserverFactory: AutomateItemScanLifecycleObserver.Factory
    @Inject lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory
    @Inject lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver
    @Inject lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    /**
     * The factory lambda is only read when the delegate first resolves, so this view model must
     * not be touched before inject has run.
     */
    internal val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(PickingFlowNavigationVM::class.java, { pickingFlowNavigationVMFactory }, shared = false)
    @Inject lateinit var networkConnectivityLifecycle: NetworkConnectivityBannerLifecycleObserver
    @Inject lateinit var networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>
    @Inject lateinit var factory: ISViewModelFactory<ItemScanActivityVM>
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    @Inject lateinit var currencyUtil: CurrencyUtil
    @Inject lateinit var demoModeApi: DemoModeApi
    @Inject lateinit var pickingRouter: PickingUtilRouterImpl
    @Inject lateinit var scanActions: ScanActionsImpl
    internal val networkConnectivityBannerVM: NetworkConnectivityBannerVM by ViewModelDelegate(NetworkConnectivityBannerVM::class.java, { networkConnectivityBannerVMFactory }, shared = false)
    val viewModel: ItemScanActivityVM by ViewModelDelegate(ItemScanActivityVM::class.java, { factory }, shared = false)
    /**
     * Result callbacks push events here. A PublishRelay keeps nothing, so events emitted while
     * stopped, with no onStart subscription, never reach the view model.
     */
    internal val activityResult: PublishRelay<ItemScanEvent> = PublishRelay.create<ItemScanEvent>()
    /**
     * A BehaviorRelay replays the latest item-loaded event to each new subscriber.
     */
    internal val itemParamsRelay = BehaviorRelay.create<ISItemScanItemLoadedEvent>()
    /**
     * While true, the onStart filter drops every incoming barcode before it is mapped.
     */
    internal var isCapturePaused = false
    override val analyticsScreen = AnalyticsScreen.CorePicking.OrderItem.Scanner
    /**
     * Set by scanStatusListener and read, then cleared, in onRestart.
     */
    private var activityRecreationRequired = false
    /**
     * Checked again at every onStart; grant results come back through onRequestPermissionsResult.
     */
    private val permissionHelper = ISPermissionHelper.buildCameraHelper(this, this, true)
    @Inject internal lateinit var intentProvider: IntentProvider
    /**
     * The launchers are registered during construction, as the Activity Result API requires
     * registration before the activity is started.
     */
    internal val itemSearchResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), ReplacementItemResultCallback(this))
    internal val forceMarkResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), ResultOkCallback(this))
    internal val incorrectItemResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), ReplacementItemFallbackResultCallback(this))
    internal val sourcedImagesOrientationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), ResultOkOrientationCallback(this))
    private lateinit var confirmationSheet: ConfirmationSheetView
    private lateinit var informationSheet: InformationSheetView

    private val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy {
        // Fails fast when the factory has not been injected yet
        dialogManagerLifecycleFactory
        ISDialogManagerLifecycle(this)
    }

    /**
     * The first read builds ISDialogManagerLifecycle through the lazy delegate above.
     */
    override val dialogManager: ISDialogManager?
        get() = dialogManagerLifecycle.dialogManager

    /**
     * Scanning that stops marks the activity for recreation on its next restart, and scanning that
     * resumes clears the mark. Only the last status before a restart counts.
     */
    internal val scanStatusListener = object : ScanStatus {
        override fun onStatusChanged(isScanning: Boolean) {
            activityRecreationRequired = !isScanning
        }
    }
    /**
     * Cleared at ON_DESTROY, so the view-effects subscription lives as long as the activity.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Cleared at ON_STOP. Because of this, onStart can subscribe anew on each start without
     * stacking duplicate subscriptions.
     */
    internal val uiDisposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it)
    }

    /**
     * For example, a batch_id extra of 42L or "42" yields 42, while "abc" or no extra yields -1.
     * The batch id is parsed twice, once for the BatchId of the module and once as a plain
     * argument.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ItemScanComponent.Parent) {
        // Ids may arrive as Long or as String extras; -1 when missing or unparsable
        parent.itemScanComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1),
                    null,
                    this
                ),
                intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1,
                intent.extras?.get("order_delivery_id") as? Long ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1,
                intent.extras?.get("order_item_id") as? Long ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1,
                intent.getStringExtra("action"),
                intent.getItemPickingType(),
                intent.getFlowType(),
                intent.getFlowSource()
            )
            .inject(this)
    }

    /**
     * The observer's onCreate runs the setup in this order: content, effects subscription, scan
     * observer, other observers, ScreenLoadEvent, then the two sheets.
     */
    override fun lifecycleObserver(): LifecycleObserver = object: DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            screen.setContent("itemScan") {
                ItemScanActivityContent(this@ItemScanActivity).Content()
            }

            // Log with the code owner's team logger when one is registered
            val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
            // Requires teamTimberLoggers to hold an entry for any non-null team; otherwise the
            // `!!` throws.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are handled on the main thread. An error is only logged, and it also ends
            // this subscription, so later effects are not consumed.
            val viewEffectsSubscription = viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemScanEffectConsumer(this@ItemScanActivity), { logger.w(it) })
            disposables += viewEffectsSubscription


            // Ids are parsed just as in inject, so a missing or unparsable id reaches the observer
            // as -1.
            scanLifecycleObserverFactory.create(
                activity = this@ItemScanActivity,
                batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1),
                orderItemId = OrderItemId(intent.extras?.get("order_item_id") as? Long ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1),
                omegaStateTransitioner = omega
            )


            // Adding the observer while the activity is being created lets it receive the
            // lifecycle events that follow.
            lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

            lifecycle.addObserver(networkConnectivityLifecycle)
            // Defaults apply when extras are missing: quantity 1.0, hideCantFindItem false and
            // allowForceMarkFound true. The barcode intent's default qty of -1.0 is passed through
            // unchanged.
            viewModel.processInput(
                ItemScanEvent.ScreenLoadEvent(
                    orderItemId = intent.extras?.get("order_item_id") as? Long
                        ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
                        ?: -1,
                    replacementItem = intent.extras?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) },
                    replacementQuantity = intent.getDoubleExtra("replacement_item_quantity", 1.0),
                    hideCantFindItem = intent.getBooleanExtra("hide_cant_find_item", false),
                    allowForceMarkFound = intent.getBooleanExtra("force_mark_found", true)
                )
            )
            lifecycle.addObserver(networkConnectivityLifecycle)
            // Both sheets are built only here, so showInformationSheet and showConfirmationSheet
            // must not run before onCreate.
            informationSheet = InformationSheetView(this@ItemScanActivity)
            confirmationSheet = ConfirmationSheetView(this@ItemScanActivity)
        }
    }

    /**
     * If scanning had stopped before the activity left the screen, it is rebuilt on return. The
     * flag is then cleared so the next restart does not recreate it again.
     */
    override fun onRestart() {
        super.onRestart()
        if (activityRecreationRequired) {
            recreate()
            activityRecreationRequired = false
        }
    }

    @SuppressLint("RxDefaultScheduler")
    override fun onStart() {
        super.onStart()
        // Log with the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Child-screen results are already ItemScanEvents. Barcodes are filtered by
        // isCapturePaused, moved to the main thread and mapped by BarcodeScanEventMapper, so both
        // feed the same processInput. An error is logged and ends the merged subscription until
        // the next start.
        Observable.mergeArray(activityResult,
            scanActions.barcodeStream
                .filter { !isCapturePaused }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map(BarcodeScanEventMapper)
        )
            .subscribe(
                viewModel::processInput,
                { logger.w(it) }
            )
            .addTo(uiDisposables)

        // Runs on every start, so revoking camera access while away is detected on return.
        permissionHelper.checkForPermission()
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after finishing so the screen leaves by sliding toward the
        // bottom.
        ISActivityExt.setTransition(this, Direction.BOTTOM_OUT)
    }

    /**
     * The home button goes through the back dispatcher, so any registered back callbacks handle it
     * the same way as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPermissionGranted(permission: String) {
    }

    override fun onPermissionDenied(permission: String) {
    }

    /**
     * The properties hold all launch extras as a map, or an empty map when the intent has no
     * extras.
     */
    override fun screenEvent(action: String) = AnalyticsEvent(
        event = "batch.picking.scan_item",
        action = action,
        properties = this.intent.extras?.let { BundleExt.toMap(it) } ?: mapOf()
    )

    /**
     * The permission helper sees each result first, and super gets only the results the helper
     * declines. The network banner is always informed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        networkConnectivityLifecycle.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Result extras are written onto the activity's own launching intent, so the caller also gets
     * back every launch extra. A null barcode adds no scan extras, and a null action keeps the
     * current one. The quantity goes under the weight-extracted key only when a barcode is
     * present.
     */
    fun finishOk(action: String?, barcode: ISBarcode?, replacementItem: ISItem?, quantity: Double?, itemPickingType: ItemPickingType) {
            intent.apply {
                barcode?.let {
                    putExtra("is_barcode", it)
                    putExtra("scan_result", it.barcode)
                    putExtra("scan_result_weight_extracted", quantity)
                    putExtra("scan_result_format", it.format)
                }
                action?.let {this.action = it}
                putExtra("picking_is_from_sourced_images", false)
                putExtra("item_picking_type", itemPickingType as Parcelable)
                putExtra("replacement_item", replacementItem)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A visible sheet is dismissed before it is reconfigured, because the single instance is
     * reused. A new request therefore replaces a sheet that is showing.
     */
    fun showInformationSheet(value: InformationSheet) {
        if (informationSheet.dialog.isShowing) informationSheet.dialog.dismiss()
        informationSheet.setConfiguration(
            value
        )
        informationSheet.show()
    }

    /**
     * Uses the same dismiss, configure and show sequence as the information sheet, on its own
     * single confirmation-sheet instance.
     */
    fun showConfirmationSheet(value: ConfirmationSheet) {
        if (confirmationSheet.dialog.isShowing) confirmationSheet.dialog.dismiss()
        confirmationSheet.setConfiguration(value)
        confirmationSheet.show()
    }
}
