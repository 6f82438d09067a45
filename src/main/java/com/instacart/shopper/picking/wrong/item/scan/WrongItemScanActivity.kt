/*
 * Shows the screen for an item scan that did not match the expected item, built from intent
 * extras, and routes what that screen decides to other screens. Injection reads batch, delivery
 * and order-item ids, scan messages, both items, a flow and optional screen content from the
 * intent. Compose renders the states of four view models, while one-shot effects from the main
 * view model are handled on the main thread. The create-time observer sets the content, subscribes
 * to effects and only then sends the load event. A photo-result launcher feeds force-mark photo
 * results back into the same view model.
 */
package com.instacart.shopper.picking.wrong.item.scan

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_wrong_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.item.photo.ItemPhotoRoute
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.p2l.FlashReason
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Tracked screen whose analytics properties come from the launching intent's extras.
 */
class WrongItemScanActivity : BaseActivity<WrongItemScanComponent.Parent>(), Trackable {

  /**
   * Each factory is passed as a lambda, so the lateinit factory field is read only when the
   * delegate calls it, which must come after injection has set it.
   */
  private val vm by ViewModelDelegate(WrongItemScanVM::class.java, { wrongItemScanVMFactory }, false)
  private val pickToLightVM by ViewModelDelegate(PickToLightVM::class.java, { pickToLightVmFactory }, false)
  private val pickingFlowNavigationVM by ViewModelDelegate(
    PickingFlowNavigationVM::class.java,
    { pickingFlowNavigationVMFactory },
    false,
  )
  /**
   * The top-nav factory takes this activity as its argument, so it is wrapped in an
   * ISViewModelFactory lambda instead of being injected as a ready factory.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false,
  )
  /**
   * Holds the view-effect subscription made in the create observer.
   */
  private val disposables = CompositeDisposable()

  @Inject
  lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

  @Inject
  lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

  /**
   * Hands the composite to LifecycleDisposable with ON_DESTROY, tying the effect subscription to
   * the destroy event rather than to composition.
   */
  init {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var currencyUtil: CurrencyUtil

  @Inject
  lateinit var wrongItemScanVMFactory: ISViewModelFactory<WrongItemScanVM>

  @Inject
  lateinit var pickToLightVmFactory: ISViewModelFactory<PickToLightVM>

  @Inject
  lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

  @Inject
  lateinit var itemMarkFoundControllerUseCase: ItemMarkFoundControllerUseCaseImpl

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  /**
   * Accepts the id as a Long or as a numeric String: "42" gives 42, while "abc" or a missing extra
   * gives -1.
   */
  private fun getBatchId(): Long = this.intent.extras?.get("batch_id") as? Long
    ?: (this.intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L

  private fun getDeliveryId(): Long = this.intent.extras?.get("order_delivery_id") as? Long
    ?: (this.intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L

  private fun getOrderItemId(): Long = this.intent.extras?.get("order_item_id") as? Long
    ?: (this.intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L

  /**
   * Builds the screen's component from intent extras before any injected field is used.
   */
  override fun inject(savedInstanceState: Bundle?, parent: WrongItemScanComponent.Parent) {
    // A missing "item" extra fails on the non-null assertion here. A missing scan list becomes
    // empty, and the scanned item and screen content may be null.
    parent.wrongItemScanComponent().create(
      omegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(getBatchId()), null, this),
      deliveryId = getDeliveryId(),
      orderItemId = getOrderItemId(),
      scannedUpcs = intent.getStringArrayListExtra("validation_messages") ?: emptyList<String>(),
      scannedItem = intent.extras?.getParcelableCompat("incorrect_item", ISItem::class.java),
      item = intent.extras?.getParcelableCompat("item", ISItem::class.java)!!,
      flow = (intent.getStringExtra("flow") ?: "WRONG_SCAN").let {
        // A missing flow defaults to WRONG_SCAN, and any string that is not a Flow constant makes
        // valueOf throw IllegalArgumentException.
        WrongItemScanRoute.Flow.valueOf(it)
      },
      screenContent = intent.extras?.getParcelableCompat("screen_content", WrongItemScanRoute.ScreenContent::class.java),
      itemPickingType = intent.getItemPickingType(),
    ).inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both observers are lateinit, so injection must already have happened by this point or
    // reading them throws.
    lifecycle.addObserver(pickToLightLifecycleObserver)
    lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)
  }

  /**
   * All screen setup runs inside this create-time observer, not in onCreate itself.
   */
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // Each stream starts from a default state, so the first composition renders before any view
      // model emits.
      val viewState = vm.viewState.subscribeAsState(initial = WrongItemScanState())
      val topNavViewState = topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
      val navViewState =
        pickingFlowNavigationVM.viewState.subscribeAsState(initial = NavigationViewState())
      val pickToLightViewState =
        pickToLightVM.viewState.subscribeAsState(initial = PickToLightViewState())
      // remember keeps one method reference per view model, so recomposition does not hand the
      // scaffold a new consumer each time.
      WrongItemScanScaffold(
        eventConsumer = remember(vm) { vm::processInput },
        currencyUtil = currencyUtil,
        viewState = viewState.value,
        topNavViewState = topNavViewState.value,
        navigationViewState = navViewState.value,
        pickToLightViewState = pickToLightViewState.value,
        pickToLightEventConsumer = remember(pickToLightVM) { pickToLightVM::processInput }
      )
    }

    // Errors go to the owning team's logger, or to the default logger when no owner is set.
    val logger: Logger = Codeowner_sharedshopper_picking_wrong_item_scanimpl.CODEOWNER
      ?.let { teamTimberLoggers[it]!! }
      ?: TimberLogger

    // Effects are moved to the main thread because they start activities, finish this one or drive
    // other view models. A stream error is logged rather than rethrown, and it ends this
    // subscription.
    vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          when (effect) {
            is WrongItemScanEffect.Navigate -> startActivity(intentProvider.intentFor(effect.route))
            is WrongItemScanEffect.Finish -> finish()
            is WrongItemScanEffect.PickToLightAutoFlash ->
              pickToLightVM.processInput(
                PickToLightEvent.AutoFlashReplacementOptions(
                  productIds = effect.productIds,
                  itemFlowType = ItemFlowType.INCORRECT_ITEM,
                  flashReason = FlashReason.INCORRECT_ITEM
                )
              )

            is WrongItemScanEffect.ProceedForcemark -> {
              // The photo screen is launched through the result launcher, so only an OK result
              // reports back as ForcemarkPhotoTaken.
              itemPhotoSubmitResult.launch(
                intentProvider.intentFor(
                  ItemPhotoRoute(
                    batchId = effect.batchId,
                    item = effect.item,
                    orderItemId = effect.orderItemId,
                    deliveryId = effect.deliveryId,
                    photoType = SendPickingImageWorkerApi.PhotoType.PLU_FORCE_MARK,
                  )
                )
              )
            }

            is WrongItemScanEffect.MoveToQuantifyScreen -> {
              // Quantify navigation is delegated with the effect's own ids and configuration. This
              // screen stays open unless a later Finish effect arrives.
              itemMarkFoundControllerUseCase.showItemQuantifyActivity(
                activity = this@WrongItemScanActivity,
                batchId = effect.batchId,
                orderDeliveryId = effect.deliveryId,
                configuration = effect.multiScanConfiguration,
                orderItem = effect.orderItem,
                item = effect.item,
                orderItemSetVia = effect.pickedVia,
                itemPickingType = effect.itemPickingType,
                intentProvider = intentProvider
              )
            }

            is WrongItemScanEffect.MarkFound -> {
              // Unlike the other branches, this one takes the batch, delivery and order-item ids
              // from this activity's intent, not from the effect. A missing id is passed on as -1.
              itemMarkFoundControllerUseCase.router.showItemScanActivity(
                this@WrongItemScanActivity,
                effect.foundAction,
                getBatchId(),
                getDeliveryId(),
                getOrderItemId(),
              )
            }

            is WrongItemScanEffect.StartUnfoundFlow -> pickingFlowNavigationVM.processInput(
              NavigationEvent.StartFlow(
                itemIdentifier = effect.itemIdentifier,
                flowType = FlowType.UnfoundFlow,
                onItemFound = {
                  finish()
                },
                pickedItem = null,
              )
            )
          }
        },
        { throwable ->
          logger.e(throwable)
        }
      ).also { disposables += it }

    // Sent after the effect subscription is in place, so effects produced by the load have a
    // subscriber.
    vm.processInput(WrongItemScanEvent.ScreenLoad)
    // Binds the toolbar to the same batch id. A missing or unparsable extra binds -1.
    topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId = getBatchId(), BatchSupportType.PICKING))
  }, null)

  /**
   * The delivery id is reported under both delivery keys. item_id repeats the non-null assertion
   * on the "item" extra, while scanned_item_id may be null.
   */
  override fun screenEvent(scope: String): AnalyticsEvent = AnalyticsEvent(
    event = "item_validation",
    action = scope,
    properties = mapOf(
      "batch_id" to getBatchId(),
      "order_item_id" to getOrderItemId(),
      "delivery_id" to getDeliveryId(),
      "order_delivery_id" to getDeliveryId(),
      "item_id" to intent.extras?.getParcelableCompat("item", ISItem::class.java)!!.id,
      "scanned_item_id" to intent.extras?.getParcelableCompat("incorrect_item", ISItem::class.java)?.id,
      "validation_messages" to (intent.getStringArrayListExtra(
        "validation_messages"
      )
        ?: emptyList<String>()),
    )
  )

  /**
   * Registered as a property initializer, so registration happens at construction, before the
   * activity starts, as the activity-result API requires.
   */
  private val itemPhotoSubmitResult =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        // Cancelled or failed photo captures leave the view model untouched.
        vm.processInput(WrongItemScanEvent.ForcemarkPhotoTaken)
      }
    }
}
