/*
 * Hosts the item details screen for one order item in the picking flow. The ids arrive as intent
 * extras and are passed to a Dagger component that injects the activity's dependencies. The screen
 * then renders Compose content and sends a screen-load event to ItemDetailsVM. It also subscribes
 * to that view model's effects and to flow-completion effects from PickingFlowNavigationVM. All of
 * these subscriptions share one CompositeDisposable tied to ON_DESTROY. Activity results, from
 * both the legacy callback and the registered camera launcher, are routed into the view model or a
 * result callback.
 */
package com.instacart.shopper.picking.item.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserver
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEffect
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.item.LaunchSource
import com.instacart.shopper.picking.item.PickingTagData
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.utils.ISPickingIntent
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.mvi.ext.assistedViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

/**
 * Activity that also supplies batch data to the top navigation bar and an analytics screen name.
 */
class ItemDetailsActivity : BaseActivity<ItemDetailsComponent.Parent>(), TopNavConfigurable, NamedScreen {
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The assisted factory receives this activity, and the view model is built on first access.
     */
    internal val topNavVM by assistedViewModel { topNavFactory.create(this@ItemDetailsActivity) }
    @Inject lateinit var router: PickingUtilRouterImpl

    @Inject lateinit var orientations: OrientationsImpl
    @Inject lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    @Inject lateinit var omega: OmegaStateTransitioner
    @Inject lateinit var scanLifecycleObserverFactory: AutomateItemScanLifecycleObserver.Factory
    @Inject lateinit var screen: ScreenComponent

    internal var bohSheet: RoundedBottomSheetDialog? = null

    /**
     * Lazy, so the injected factory is read only on first use, after injection has run.
     */
    internal val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy { dialogManagerLifecycleFactory.create(this) }

    /**
     * The extra may be a Long or a numeric String. For example, "42" gives 42, while "abc" or a
     * missing extra gives -1.
     */
    override val batchId: Long by lazy {
        (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
    }
    internal val itemId by lazy {
        (intent.extras?.get("order_item_id") as? Long)
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L
    }
    internal val orderDeliveryId by lazy {
        (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
    }
    /**
     * Handed to LifecycleDisposable with ON_DESTROY; every subscription in this activity, and
     * every controller built here, adds to this one container.
     */
    internal val disposables = CompositeDisposable().apply { LifecycleDisposable(this@ItemDetailsActivity, Lifecycle.Event.ON_DESTROY, this) }

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the view
     * model is first accessed, which must be after inject.
     */
    val viewModel: ItemDetailsVM by ViewModelDelegate(ItemDetailsVM::class.java, { vmFactory }, false)
    @Inject lateinit var vmFactory: ISViewModelFactory<ItemDetailsVM>

    val pickToLightVM: PickToLightVM by ViewModelDelegate(PickToLightVM::class.java, { pickToLightVmFactory }, false)
    @Inject lateinit var pickToLightVmFactory: ISViewModelFactory<PickToLightVM>
    @Inject lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

    @Inject lateinit var intentProvider: DefaultIntentProvider

    internal val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false,
    )
    @Inject lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    @Inject lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver


    /**
     * Fixed to PICKING for this screen, whatever the launching intent says.
     */
    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.PICKING

    // Extras may carry ids either as Long or as numeric String; -1 when absent or unparsable.
    private fun longExtra(key: String): Long =
        (intent.extras?.get(key) as? Long)
            ?: (intent.extras?.get(key) as? String)?.toLongOrNull()
            ?: -1L

    /**
     * Reads every launch extra and builds the item details component, which then injects this
     * activity.
     */
    override fun inject(savedInstanceState: Bundle?, component: ItemDetailsComponent.Parent) {
        val intentItem = intent.extras?.let { BundleExt.getParcelableCompat(it, "item", ISItem::class.java) } as? ISItem
        // Only -1 is mapped to null by the final let. A missing extra is already null, "abc"
        // becomes -1 and then null, and 55 stays 55.
        val replacementItemId = this.intent.extras?.get("replacement_item_id")?.let {
            (it as? Long) ?: (it as? String)?.toLongOrNull() ?: -1L
        }.let { if (it == -1L) null else it }
        // Falls back to SHOW_ALL when the extra is absent or is not an ActionsVisibility.
        val modToRemove = intent.extras?.let { BundleExt.getParcelableCompat(it, "actions_visibility_config", ActionsVisibility::class.java) }
            ?: ActionsVisibility.SHOW_ALL

        // A missing launch source becomes OTHER, while a missing picking tag stays null and is
        // passed on as null.
        val launchSourceParam = intent.extras?.let { BundleExt.getParcelableCompat(it, "launch_source", LaunchSource::class.java) } ?: LaunchSource.OTHER
        val pickingTagData = intent.extras?.let { BundleExt.getParcelableCompat(it, "picking_tag", PickingTagData::class.java) }
        // The arguments are positional, so their order must match the factory's parameter list.
        // The replacement quantity is parsed from a String, so "1.5" gives 1.5 and a missing or
        // non-numeric value gives null.
        component.itemDetailsComponent()
            .create(
                OmegaStateTransitionerModule(BatchId(longExtra("batch_id")), null, this),
                longExtra("order_item_id"),
                replacementItemId,
                longExtra("order_delivery_id"),
                intentItem,
                modToRemove,
                launchSourceParam,
                pickingTagData,
                intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull(),
                intent.getItemPickingType(),
            )
            .inject(this)
    }

    // Opens the quantify screen for the order item, as a button pick, from the recently found prompt.
    fun navigateFromItemDetailsToQuantifyScreen(orderItem: ISOrderItem) {
        // A new controller is built on each call. Its work is added to the activity's disposables,
        // so it stops with the activity.
        itemMarkFoundControllerFactory.create(null, disposables, batchId, orderDeliveryId, orderItem.id, omega)
            .moveToQuantifyScreen(this, orderItem.item, ISOrderItem.OrderItemSetVia.BUTTON)
    }

    // Called when a flow started from this screen finds the item: closes the screen with RESULT_OK.
    fun onDoneFlowWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Builds a controller for the order item in the given data, sharing this activity's batch,
     * delivery, disposables and state transitioner.
     */
    fun markFoundController(data: ItemDetailsData): ItemMarkFoundController {
        return itemMarkFoundControllerFactory.create(null, disposables, batchId, orderDeliveryId, data.orderItem.id, omega)
    }

    override val analyticsScreen = AnalyticsScreen.CorePicking.OrderItem.Detail

    /**
     * Every lateinit field used below must be injected by the time super.onCreate returns, or
     * reading it throws.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers are added here, so they receive the lifecycle events that follow this
        // point.
        lifecycle.addObserver(pickToLightLifecycleObserver)
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        // Uses the same batch and order item ids, and the same state transitioner, that were
        // passed to the component.
        scanLifecycleObserverFactory.create(
            activity = this,
            batchId = BatchId(longExtra("batch_id")),
            orderItemId = OrderItemId(longExtra("order_item_id")),
            omegaStateTransitioner = omega
        )
        // The Compose content receives the whole activity, so it can reach the view models and
        // helpers exposed as properties.
        screen.setContent("ItemDetails") {
            ItemDetailsComposeContent(this@ItemDetailsActivity).Content()
        }

        // Sent on every onCreate, so a recreated activity loads the screen again.
        viewModel.processInput(ItemDetailsEvent.ScreenLoad())
        // UNKNOWN is used when the extra is missing or names no BatchSupportType. This reads the
        // intent extra, not the fixed batchSupportType above.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                longExtra("batch_id"),
                intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                    ?: BatchSupportType.UNKNOWN,
            )
        )
        // Effects are handled on the main thread. An error is shown and ends the subscription, so
        // no later effects are delivered.
        this.disposables += viewModel.viewEffects.ofType(ItemDetailsEffect::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ItemDetailsEffectConsumer(this), ItemDetailsShowErrorConsumer(this))
        // Only completions for this screen's order item reach the view model.
        this.disposables += pickingFlowNavigationVM.viewEffects
            .ofType(NavigationEffect.FlowCompleted::class.java)
            .filter(ItemDetailsFlowCompletedPredicate(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ItemDetailsFlowCompletedConsumer(this))

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the view model, including a null data intent, which is
        // wrapped in ISPickingIntent.
        viewModel.processInput(
            ItemDetailsEvent.OnActivityResult(
                requestCode = requestCode,
                resultCode = resultCode,
                intent = ISPickingIntent(data),
            )
        )
    }

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity is started. Results are handed to ItemDetailsResultCallback with this activity.
     */
    internal val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemDetailsResultCallback(this))

}
