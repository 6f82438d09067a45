/*
 * Runs the picking shopping-list screen for one batch by wiring injected lifecycle observers and
 * view models together. The batch id and screen key come from intent extras. The batch id is read
 * before injection to build the state-transition module, and the screen key picks the UI mode. On
 * creation the activity sets the Compose content, registers its observers, subscribes to the
 * shopping-list view model's effects and sends the load events. Later lifecycle callbacks, item
 * changes and dialog clicks are forwarded as events to the view models, and an intent for a
 * different batch replaces this instance with a new one.
 */
package com.instacart.shopper.shopping.list

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.telvaren.v2.fragments.StandardDialogFragmentLauncherImpl
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserver
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerLifecycleObserver
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.training.PickingScreen
import com.instacart.shopper.picking.training.PickingTrainingLifecycleObserver
import com.instacart.shopper.picking.utils.ISDialogClickListener
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.picking.utils.OrderItemChangeEvent
import com.instacart.shopper.picking.utils.OrderItemChangeNotifierCallback
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopping.list.communicationlocale.CommunicationLocaleLifecycleObserver
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.shopping.list.warehouselocationcheck.WarehouseLocationCheckLifecycleObserver
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.coreui.design.LocalImage
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.mvi.ext.assistedViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Implements several callback interfaces so other components can route item changes, dialog button
 * clicks and toast requests into this activity, which turns them into view model events.
 */
class ShoppingListActivity : BaseActivity<ShoppingListComponent.Parent>(), Trackable, ISDialogClickListener,
  BatchSupportable, OrderItemChangeNotifierCallback, TopNavConfigurable, CanRenderAcceptedBatchMessage {

  @Inject lateinit var analyticsApi: AnalyticsApi
  @Inject lateinit var pushRenderer: DefaultPushRenderer
  @Inject lateinit var warehouseLocationCheckLifecycleObserver: WarehouseLocationCheckLifecycleObserver
  @Inject internal lateinit var intentProvider: IntentProvider
  @Inject lateinit var demoModeApi: DemoModeApi
  @Inject lateinit var router: PickingUtilRouterImpl
  @Inject lateinit var shoppingListVMFactory: ISViewModelFactory<ShoppingListViewModel>
  @Inject lateinit var pickToLightVMFactory: ISViewModelFactory<PickToLightVM>
  @Inject lateinit var transitionHelper: ShoppingListTransitionHelperImpl

  @Inject lateinit var currencyUtil: CurrencyUtil
  @Inject lateinit var communicationLocaleLifecycleObserver: CommunicationLocaleLifecycleObserver
  @Inject lateinit var standardDialogFragmentLauncher: StandardDialogFragmentLauncherImpl
  @Inject lateinit var trainingLifecycleObserver: PickingTrainingLifecycleObserver
  @Inject lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver
  @Inject lateinit var scanLifecycleObserverFactory: AutomateItemScanLifecycleObserver.Factory

  @Inject lateinit var networkConnectivityLifecycle: NetworkConnectivityBannerLifecycleObserver
  @Inject lateinit var networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>

  @Inject lateinit var omega: OmegaStateTransitioner
  @Inject lateinit var orientations: OrientationsImpl
  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
  @Inject lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
  @Inject lateinit var screenComponent: ScreenComponent
  @Inject lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver


  @Inject lateinit var orderItemsRoulette: OrderItemsRouletteImpl


  /**
   * Each factory lambda only reads its lateinit field when the delegate asks for it, so these view
   * models must not be touched before inject has run.
   */
  internal val networkConnectivityBannerVM: NetworkConnectivityBannerVM by ViewModelDelegate(NetworkConnectivityBannerVM::class.java, { networkConnectivityBannerVMFactory }, false)
  /**
   * Built through the assisted factory, which receives this activity as its argument.
   */
  internal val topNavVM by assistedViewModel<TopNavComposeVM> { topNavFactory.create(this) }
  internal val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(PickingFlowNavigationVM::class.java, { pickingFlowNavigationVMFactory }, false)


  val shoppingListViewModel: ShoppingListViewModel by ViewModelDelegate(ShoppingListViewModel::class.java, {
    shoppingListVMFactory
  }, false)

  val pickToLightViewModel: PickToLightVM by ViewModelDelegate(PickToLightVM::class.java, {
    pickToLightVMFactory
  }, false)

  /**
   * The subscriptions added here are handed to a LifecycleDisposable registered for ON_DESTROY,
   * which ties their lifetime to the activity's.
   */
  internal val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * Built once on first access; its primary button opens the communications route through the
   * injected intent provider.
   */
  private val contactCareInfoSheet: InformationSheet by lazy {
    InformationSheetBuilder().apply {
      description = Label(Text.fromResource(R.string.contact_care_info_sheet_description))
      illustration(LocalImage(R.drawable.contact_care_illustration))
      title = Label(Text.fromResource(R.string.contact_care_info_sheet_title))
      primaryLabel = Label(Text.fromResource(R.string.contact_care_info_sheet_button))
      primaryAction = { startActivity(intentProvider.intentFor(Route.Communication.Communications())) }
    }.build()
  }

  internal val addOnInfoSheet by lazy { AddOnInfoSheetFactory() }

  /**
   * The callback is registered at construction with this activity as owner, so it is in place
   * before onCreate runs; the lambda returns true as its result.
   */
  init {
    // Back moves the picking flow to its previous step.
    onBackPressedDispatcher.addCallbackWithResult(this) {
      omega.move(OmegaState.MoveType.PREV)
      true
    }
  }

  /**
   * Recomputed on every read from the current intent. The extra may be a Long or a numeric String:
   * 42L gives 42, "42" gives 42, and "abc", another type or a missing extra gives -1.
   */
  override val batchId: Long
    get() = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

  override val batchSupportType: BatchSupportType
    get() = BatchSupportType.PICKING

  override fun inject(savedInstanceState: Bundle?, parent: ShoppingListComponent.Parent) {
    parent.shoppingListComponent()
      .create(OmegaStateTransitionerModule(BatchId(batchId), getScreen(), this), PickingScreen.SHOPPING_LIST)
      .inject(this)
  }

  /**
   * The block runs at creation. The Compose UI is set first, then the observers are added. The
   * effects subscription is made before the three load events are sent, so effects caused by those
   * events already have a subscriber.
   */
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setComposeUi()
    lifecycle.addObserver(warehouseLocationCheckLifecycleObserver)
    lifecycle.addObserver(communicationLocaleLifecycleObserver)
    lifecycle.addObserver(networkConnectivityLifecycle)
    lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)
    // addObserver returns Unit, so the apply receiver is Unit and the activity has to be named
    // explicitly. The scan observer is registered right after the pick-to-light observer, bound to
    // this batch with order item id -1L.
    lifecycle.addObserver(pickToLightLifecycleObserver).apply {
      lifecycle.addObserver(scanLifecycleObserverFactory.create(this@ShoppingListActivity, BatchId(batchId), OrderItemId(-1L), omega))
    }

    // Effects are handled on the main thread. In RxJava an error ends the subscription, so once
    // ShowIdsErrorFunction runs, no further effects reach HandleEffectsFunction.
    shoppingListViewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onNext = HandleEffectsFunction(activity = this@ShoppingListActivity),
        onError = ShowIdsErrorFunction(activity = this@ShoppingListActivity),
      )
      .addTo(disposables)

    // These are sent in this order: screen load, a data reload for the current UI mode, then the
    // optional picking-instructions sheet.
    shoppingListViewModel.processInput(ShoppingListEvent.ScreenLoad())
    shoppingListViewModel.processInput(ShoppingListEvent.ReloadDataEvent(getShoppingListUIMode()))
    shoppingListViewModel.processInput(ShoppingListEvent.MaybeShowPickingInstructionsSheetEvent())

    // The top nav's chat flag follows the UI mode derived from the screen key.
    topNavVM.processInput(
      TopNavEvent.BindActiveBatch(
        batchId = batchId,
        batchSupportType = batchSupportType,
        isChatEnabled = getShoppingListUIMode().isChatEnabled(),
      )
    )
  }, null)

  /**
   * Registers the Compose tree under the "shopping_list" key; the content is built by invoking
   * ShoppingListComposeContent for this activity.
   */
  private fun setComposeUi() {
    screenComponent.setContent("shopping_list") {
      ShoppingListComposeContent(this@ShoppingListActivity)()
    }
  }

  /**
   * A single item change produces two events: one asks the shopping list for the bag-temperature
   * orientation, the other tells pick-to-light the item was found or refunded.
   */
  override fun onOrderItemChanged(orderItemId: Long, orderItemAction: OrderItemAction) {
    shoppingListViewModel.processInput(ShoppingListEvent.ShowBagTemperatureSortingOrientation())
    pickToLightViewModel.processInput(PickToLightEvent.ItemFoundOrRefunded(orderItemId, orderItemAction))
  }

  /**
   * Matches the "screen_key" extra against every entry's key, using the Picking key when the extra
   * is absent. If the key matches no entry, first throws NoSuchElementException, and inject and
   * the UI mode would fail with it.
   */
  fun getScreen(): OmegaState.Screen = OmegaState.Screen.entries
    .first {
      it.key == (intent.getStringExtra("screen_key") ?:
      OmegaState.Screen.Picking.key)
    }

  /**
   * Only RxPicking selects the Rx mode; every other screen uses the standard mode.
   */
  fun getShoppingListUIMode(): ShoppingListUIMode =
    when (getScreen()) {
      OmegaState.Screen.RxPicking -> ShoppingListUIMode.RxShoppingListUIMode
      else -> ShoppingListUIMode.StandardShoppingListUIMode
    }

  /**
   * Activity.onNewIntent does not replace getIntent, so this.batchId still reads the original
   * intent while the local batchId comes from the incoming one. For example, if the current batch
   * is 42, an incoming "43" restarts the screen, and an intent with no batch id also restarts
   * because it parses to -1.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    intent.let {
      val batchId = it.extras?.get("batch_id").let { batchId ->
        if (batchId is Long) batchId
        else if (batchId is String) batchId.toLongOrNull()
        else null
      } ?: -1L

      // An intent for another batch restarts the screen for that batch.
      val newBatchDifferentUiMode = this.batchId != batchId
      // The current instance is finished and a new one is started for the incoming batch and
      // screen key. The training check and the reload below are skipped in this case.
      if (newBatchDifferentUiMode) {
        finish()
        val batchId = it.extras?.get("batch_id").let { batchId ->
          if (batchId is Long) batchId
          else if (batchId is String) batchId.toLongOrNull()
          else null
        } ?: -1L

        // The screen key is read from the incoming intent, falling back to the Picking key.
        val screenKey = it.getStringExtra("screen_key") ?: OmegaState.Screen.Picking.key
        val route = ShoppingListRoute(
          batchId = batchId,
          screenKey = screenKey
        )
        startActivity(intentProvider.intentFor(route))
      }

      // For the same batch the screen stays. Training is rechecked, and the data reloads only when
      // the intent carries "reload_data" set to true, which defaults to false.
      if (!newBatchDifferentUiMode) {
        trainingLifecycleObserver.recheckTraining()

        if (it.getBooleanExtra("reload_data", false)) {
          shoppingListViewModel.processInput(ShoppingListEvent.ReloadDataEvent(getShoppingListUIMode()))
        }
      }
    }
  }

  /**
   * Only the unread-chat alert tag reacts, compared case-insensitively. A non-blank topic type
   * together with a topic id other than -1 opens that chat sliding in from the right; any other
   * data opens the communications list. The dialog is dismissed for every tag.
   */
  override fun onPrimaryBtnClicked(dialog: Dialog, tag: String, data: Bundle) {
    if (tag.equals("ISStandardDialogFragment.UnreadChatAlertBlock", true)) {
      val topicType = data.getString("topic_type")
      val topicId = data.getLong("topic_id", -1)

      // The non-null assertion on topicType is reached only after this check passes.
      if (StringExt.isNotBlankNorNull(topicType) && topicId != -1L) {
        ISActivityExt.startActivity(
          this,
          intentProvider.intentFor(
            Route.Communication.Chat(
              topicType = topicType!!,
              topicId = topicId
            )
          ),
          Direction.RIGHT_IN
        )
      } else {
        startActivity(intentProvider.intentFor(Route.Communication.Communications()))
      }
    }
    dialog.dismiss()
  }

  /**
   * The secondary button does nothing here, and the dialog is not dismissed.
   */
  override fun onSecondaryBtnClicked(dialog: Dialog) {}

  /**
   * Toast requests are shown by the shopping-list view model as an item notification.
   */
  override fun onRenderOrderItemChangeToast(orderItemChangeEvent: OrderItemChangeEvent) {
    shoppingListViewModel.processInput(ShoppingListEvent.ShowItemNotification(orderItemChangeEvent))
  }

  /**
   * Each start sends an earnings check and then ViewAppear. Each stop sends ViewDisappear, so the
   * two events pair up for every visible period.
   */
  override fun onStart() {
    super.onStart()
    shoppingListViewModel.processInput(ShoppingListEvent.CheckEarningsUpdate())
    shoppingListViewModel.processInput(ShoppingListEvent.ViewAppear())
  }

  override fun onStop() {
    super.onStop()
    shoppingListViewModel.processInput(ShoppingListEvent.ViewDisappear())
  }

  /**
   * Every intent extra becomes an analytics property; with no extras the map is empty.
   */
  override fun screenEvent(source: String): AnalyticsEvent {
    return AnalyticsEvent(
      event = "batch.picking.order_list",
      action = source,
      properties = intent.extras?.toMap() ?: emptyMap()
    )
  }

  override val analyticsScreen = AnalyticsScreen.CorePicking.ShoppingList

  /**
   * Results are passed to the network connectivity observer after the base class handles them,
   * with only the request code and the grant results.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    networkConnectivityLifecycle.onRequestPermissionsResult(requestCode, grantResults)
  }
}
