/*
 * Builds the item quantify screen from its launch intent. inject turns the extras into ids, a
 * barcode, a set-via mode, a weight and a picking type, and passes them to the Dagger subcomponent
 * that fills this activity's fields. Back presses and start/stop changes become QuantifyEvent
 * inputs to ItemQuantifyVM. Most of the screen's wiring goes to ItemQuantifyLifecycleObserver,
 * which gets the injected collaborators, the shared disposables and the result launcher. Both view
 * models read lateinit factories, so they must not be touched before inject has run.
 */
package com.instacart.shopper.picking.item.quantify

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.communication.chat.R
import com.instacart.shopper.core.utils.android.ext.getDoubleValue
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.utils.OrderItemActionSelector
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ItemQuantifyActivity : BaseActivity<ItemQuantifyComponent.Parent>(),
    Trackable {

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the delegate calls it, and
     * by then it must already be injected.
     */
    val viewModel: ItemQuantifyVM by ViewModelDelegate(ItemQuantifyVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var chatController: ChatControllerImpl

    @Inject
    lateinit var systemNotifier: SystemMessageNotifier

    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    @Inject
    lateinit var router: PickingUtilRouterImpl

    @Inject
    lateinit var orientations: OrientationsImpl

    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    @Inject
    lateinit var orderItemActionSelector: OrderItemActionSelector

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, activityScope: ItemQuantifyComponent.Parent) {
        // The "via" extra is a string holding an enum ordinal. For example, "2" selects
        // entries[2], while a missing or non-numeric value falls back to BUTTON. A number past the
        // last entry makes the index lookup on the next line throw.
        val viaIndex = intent.getStringExtra("via")?.toIntOrNull() ?: ISOrderItem.OrderItemSetVia.BUTTON.ordinal
        val via = ISOrderItem.OrderItemSetVia.entries[viaIndex]
        // Kotlin's String?.toBoolean is true only for "true", ignoring case, so a missing extra
        // gives false.
        val bypassDigitalScaleScan = intent.getStringExtra("bypass_digital_scale_scan").toBoolean()
        // A zero weight counts as no weight given
        val weight = intent.getDoubleValue().takeIf { it != 0.0 }
        val pickingType = intent.getItemPickingType()
        // Ids may arrive either as Long or as String extras
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        val orderDeliveryId = (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
        val orderItemId = (intent.extras?.get("order_item_id") as? Long)
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L
        // The barcode comes from the first source that works: a parcelled ISBarcode, then a
        // barcode built from the scan_result string and its format. If neither exists, a warning
        // is logged and null is passed on.
        val barcode = intent.extras?.getParcelableCompat("is_barcode", ISBarcode::class.java)
            ?: intent.getStringExtra("scan_result")?.let { ISBarcode(it, intent.getStringExtra("scan_result_format")) }
            ?: run {
                Timber.w("FUL-99704 - No barcode from intent")
                null
            }
        // The argument order must match the factory's create signature. The replacement item is
        // null when the extra is absent.
        activityScope.itemQuantifyComponent().create(
            OmegaStateTransitionerModule(BatchId(batchId), null, this),
            orderItemId,
            orderDeliveryId,
            intent.extras?.getParcelableCompat("replacement_item", ISItem::class.java),
            barcode,
            via,
            bypassDigitalScaleScan,
            weight,
            pickingType
        ).inject(this)

    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ItemQuantifyVM>

    /**
     * Every event on this screen carries all intent extras as its properties.
     */
    override fun screenEvent(eventName: String): AnalyticsEvent =
        AnalyticsEvent(
            "item.quantify",
            eventName,
            intent.extras?.toMap() ?: emptyMap()
        )

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.CorePicking.OrderItem.Quantify

    /**
     * All subscriptions made by the menu and the observer share this container, which is handed to
     * LifecycleDisposable for ON_DESTROY.
     */
    private val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The launcher is registered while fields are initialised, before the activity starts, which
     * registerForActivityResult requires. Only a RESULT_OK result is forwarded to the view model,
     * and a cancelled result is ignored.
     */
    private val sourcedImagesOrientationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ItemQuantifyActivity@{ result ->
                if (result.resultCode == RESULT_OK) {
                    viewModel.processInput(QuantifyEvent.SourcedImagesOrientationOnFinishResult)
                }
            }
        )

    /**
     * The batch id is parsed again with the same Long-or-String fallback to -1 used in inject.
     */
    override fun lifecycleObserver(): LifecycleObserver =
        ItemQuantifyLifecycleObserver(
            replacementItem = intent.extras?.getParcelableCompat("replacement_item", ISItem::class.java),
            viewModel = viewModel,
            chatController = chatController,
            disposables = disposables,
            batchId = (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
            orientations = orientations,
            router = router,
            systemNotifier = systemNotifier,
            intentProvider = intentProvider,
            sourcedImagesOrientationLauncher = sourcedImagesOrientationLauncher,
            pickingFlowNavigationVM = pickingFlowNavigationVM,
            pickingFlowNavigationLifecycleObserver = pickingFlowNavigationLifecycleObserver,
            orderItemActionSelector = orderItemActionSelector,
        )

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.is_chat, menu)
        // The chat menu item is tied to the batch, and its subscriptions go into the shared
        // disposables.
        chatController.hookUpMenu(
            menu,
            R.id.menu_chat,
            disposables,
            MenuBatchId(
                (intent.extras?.get("batch_id") as? Long)
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
            )
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar Up button is routed to the view model as a Back event instead of
            // finishing directly, and returning true consumes it.
            android.R.id.home -> {
                viewModel.processInput(QuantifyEvent.Back())
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onStart() {
        super.onStart()
        // The event is sent after super.onStart on every start, so the view model sees each return
        // to the screen, not only the first.
        viewModel.processInput(QuantifyEvent.ViewAppeared())
    }

    override fun onStop() {
        super.onStop()
        // This pairs with ViewAppeared on each stop.
        viewModel.processInput(QuantifyEvent.ViewDisappeared())
    }
}
