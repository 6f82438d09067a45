/*
 * Hosts a Compose screen for adding packages during multi-item scanning. It ties an injected view
 * model to the UI and turns the view model's effects into navigation. Intent extras build the
 * dependency component in inject, before any view model is touched. The lifecycle observer then
 * sets the content, subscribes to effects on the main thread and sends the screen-load event. Item
 * scans are launched through the router, and their results return through a registered
 * activity-result callback that normalizes the barcode for the view model.
 */
package com.instacart.shopper.picking.multi.scan.packages

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multi_scanimpl
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class MultiScanAddPackagesActivity : BaseActivity<MultiScanAddPackagesComponent.Parent>() {

    @Inject lateinit var multiScanPackagesVMFactory: ISViewModelFactory<MultiScanAddPackagesVM>
    /**
     * Created lazily from the injected factory, so it must not be read before inject has run.
     */
    val vm: MultiScanAddPackagesVM by ViewModelDelegate(MultiScanAddPackagesVM::class.java, { multiScanPackagesVMFactory }, false)
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top nav factory receives this activity itself when the view model is first created.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    // Disposed automatically when the activity is destroyed
    private val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    @Inject
    lateinit var router: PickingUtilRouterImpl

    /**
     * Each id is taken as a Long if possible, then parsed from a String. An absent or unparsable
     * value becomes -1, so "42" gives 42 and "abc" gives -1.
     */
    override fun inject(savedInstanceState: Bundle?, componentParent: MultiScanAddPackagesComponent.Parent) {
        // Ids may arrive either as Long or as String extras
        val routingData = (intent.extras?.get("batch_id") as? Long) ?:
        (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        // Arguments are passed by position: the transitioner module, the batch, delivery and order
        // item ids, and the replacement item, which may be null. Then come the quantity, which
        // defaults to 1.0 when missing or non-numeric, and the source, which defaults to the
        // SCANNER ordinal. Quantity and source are read only as String extras.
        componentParent
            .multiScanAddPackagesComponent()
            .create(
                OmegaStateTransitionerModule(BatchId(value = routingData), null, this),
                (intent.extras?.get("batch_id") as? Long) ?:
                (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
                (intent.extras?.get("order_delivery_id") as? Long) ?:
                (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L,
                (intent.extras?.get("order_item_id") as? Long) ?:
                (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L,
                intent.extras?.getParcelableCompat("replacement_item", ISItem::class.java,),
                intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull() ?: 1.0,
                intent.getStringExtra("via")?.toIntOrNull() ?: ISOrderItem.OrderItemSetVia.SCANNER.ordinal
            )
            .inject(this)
    }
    /**
     * Everything here runs when the activity is created, after injection.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        setContent {
            // The default states render until the streams emit their first values.
            val viewState = vm.viewState.subscribeAsState(MultiScanAddPackagesState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            MultiScanAddPackagesScaffold(
                viewState.value,
                topNavState.value,
                vm::processInput
            )
        }
        val team = Codeowner_sharedshopper_picking_multi_scanimpl.CODEOWNER
        // The !! throws if a team is set but has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread because they start activities and call finish. An
        // error is logged and ends this subscription, so later effects are no longer handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                if (effect is MultiScanAddPackagesEffect.ShowItemScan) {
                    // The ids are read again from the extras on each effect, using the same
                    // Long-then-String fallback to -1.
                    val id = (intent.extras?.get("batch_id") as? Long) ?: (intent.extras?.get("batch_id") as? String)
                        ?.toLongOrNull() ?: -1L
                    val deliveryId = (intent.extras?.get("order_delivery_id") as? Long) ?: (intent.extras?.get("order_delivery_id") as? String)
                        ?.toLongOrNull() ?: -1L
                    val orderItemId = (intent.extras?.get("order_item_id") as? Long) ?: (intent.extras?.get("order_item_id") as? String)
                        ?.toLongOrNull() ?: -1L

                    // This local shadows the activity's intent property, which is why the ids are
                    // read above it.
                    val intent =
                        router.itemScanIntent(
                            this,
                            effect.action,
                            id,
                            deliveryId,
                            orderItemId,
                            effect.pickedItem,
                            effect.replacementItemQuantity,
                            true,
                            false
                        )
                    // The scan's outcome comes back through itemScanResult, not through this
                    // handler.
                    itemScanResult.launch(intent)
                } else if (effect is MultiScanAddPackagesEffect.Navigate) {
                    startActivity(intentProvider.intentFor(effect.route))
                } else if (effect is MultiScanAddPackagesEffect.GoToPicking) {
                    val pickingTeam = Codeowner_sharedshopper_picking_multi_scanimpl.CODEOWNER
                    val pickingLogger: Logger =
                        if (pickingTeam != null) teamTimberLoggers[pickingTeam]!! else TimberLogger
                    // The call returns a stream whose errors are only logged as warnings. Adding
                    // it to disposables drops the subscription when the activity is destroyed.
                    router.showBatchPickingActivity(
                        this,
                        effect.batchId,
                        effect.deliveryId,
                        null
                    )
                        .subscribeBy(onError = pickingLogger::w).addTo(disposables)
                } else if (effect is MultiScanAddPackagesEffect.Finish) {
                    finish()
                }
            }, { e -> logger.e(e) })

        // The effect subscription is set up first, so effects emitted after this event reach the
        // handler.
        vm.processInput(MultiScanAddPackagesEvent.ScreenLoad())

        // Binds the top navigation to this batch for picking, using the same -1 fallback when the
        // id is missing.
        topNavVM.processInput(TopNavEvent.BindActiveBatch((intent.extras?.get("batch_id") as? Long) ?:
        (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L, BatchSupportType.PICKING))
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the activity-result API requires.
     */
    private val itemScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                // The barcode is resolved in order: a parcelable barcode, then a raw string with
                // its optional format, then an empty fallback.
                var barcode = result.data?.extras?.getParcelableCompat("is_barcode", ISBarcode::class.java)

                if (barcode == null) {
                    barcode = result.data?.getStringExtra("scan_result")?.let {
                        ISBarcode(
                            it,
                            result.data?.getStringExtra("scan_result_format")
                        )
                    }
                }

                // Warns only when data came back but neither barcode form was present.
                if (barcode == null && result.data != null) {
                    Timber.w("FUL-99704 - No barcode from intent")
                }

                // Substitutes an empty barcode so the view model always receives a non-null value.
                if (barcode == null) {
                    val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("[FUL-84791] Track 3: emptyBarcode is triggered! ISBarcode is failed to get somewhere")
                    barcode = ISBarcode(barcode = "", format = null)
                }

                // A weight of 0.0 means none was extracted
                val weightExtracted =
                    result.data?.getDoubleExtra("scan_result_weight_extracted", 0.0)
                        ?.takeIf { it != 0.0 }
                // Reached only for RESULT_OK; a cancelled or failed scan sends no event to the
                // view model.
                vm.processInput(MultiScanAddPackagesEvent.ItemScanCallback(barcode, weightExtracted))
            }
        }
}
