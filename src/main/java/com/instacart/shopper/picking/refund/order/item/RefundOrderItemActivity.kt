/*
 * Hosts the refund screen for one order item. It reads the batch, delivery and item ids from the
 * intent extras and builds a Dagger subcomponent from them, together with the flow source and
 * type, to inject its dependencies. When the flow source or type is absent, it logs the extras and
 * finishes instead. Once created, it renders three view models' states in one Compose scaffold and
 * finishes on any effect from the refund view model. It also sends a screen-load event on creation
 * and a screen-closed event on every stop.
 */
package com.instacart.shopper.picking.refund.order.item

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_refund_order_itemimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class RefundOrderItemActivity : BaseActivity<RefundOrderItemComponent.Parent>() {

  /**
   * This is injected on the normal path. On the missing-flow path, inject() creates one itself
   * before logging.
   */
  @Inject
  lateinit var errorLogger: PickingFlowErrorLoggerImpl

  @Inject
  lateinit var refundOrderItemVMFactory: ISViewModelFactory<RefundOrderItemVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

  @Inject
  lateinit var screen: ScreenComponent

  @Inject
  lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

  val vm: RefundOrderItemVM by ViewModelDelegate(RefundOrderItemVM::class.java, { refundOrderItemVMFactory }, false)
  /**
   * The factory passes this activity to topNavFactory.create.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )
  private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
    PickingFlowNavigationVM::class.java,
    { pickingFlowNavigationVMFactory },
    false
  )

  @Inject
  lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

  /**
   * It is registered with LifecycleDisposable for ON_DESTROY, so subscriptions added in onCreate
   * are bound to that event.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * The extra is accepted as a Long or as a numeric String. For example, "42" gives 42, while
   * "abc", a missing key or missing extras all give -1.
   */
  val batchId: Long
    get() = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

  /**
   * This uses the same fallback as batchId: a Long, then a parsed String, then -1.
   */
  val deliveryId: Long
    get() = intent.extras?.get("order_delivery_id") as? Long
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
      ?: -1L

  /**
   * This also falls back to -1 when the extra is absent or not numeric.
   */
  val orderItemId: Long
    get() = intent.extras?.get("order_item_id") as? Long
      ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
      ?: -1L

  /**
   * The subcomponent is built only when both flow values are present. The ids are not checked here
   * and may still be -1.
   */
  override fun inject(savedInstanceState: Bundle?, parent: RefundOrderItemComponent.Parent) {
    val flowSource = intent.getFlowSource()
    val flowType = intent.getFlowType()

    if (flowSource != null && flowType != null) {
      // The Omega module receives the batch id, wrapped in BatchId, and this activity.
      parent.refundOrderItemComponentFactory()
        .create(
          flowSource = flowSource,
          flowType = flowType,
          omegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(batchId), null, this),
          orderDeliveryId = deliveryId,
          orderItemId = orderItemId,
        )
        .inject(this)
    } else {
      // Nothing has been injected on this path, so the logger is created here
      if (!::errorLogger.isInitialized) {
        errorLogger = PickingFlowErrorLoggerImpl()
      }
      errorLogger.log(
        orderItemId = orderItemId,
        batchId = batchId,
        deliveryId = deliveryId,
        message = "RefundOrderItemActivity: Flow data missing, unable to proceed. Intent extras: ${intent.extras}"
      )
      // The activity ends at once, because no component was built for it.
      finish()
    }
  }

  private fun setComposeUi() {
    // Each state starts from a default value until its stream emits, so the scaffold can render
    // before the first view state arrives.
    screen.setContent("refundOrderItem") {
      val state by vm.viewState.subscribeAsState(RefundOrderItemState())
      val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
      val navigationState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))
      RefundOrderItemScaffold(state.uiState, topNavState, navigationState)
    }
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setComposeUi()

    // Team logger of this module's code owner, falling back to the default logger
    val team = Codeowner_sharedshopper_picking_refund_order_itemimpl.CODEOWNER
    // The !! throws if a non-null code owner has no entry in teamTimberLoggers. A null owner uses
    // the companion logger.
    val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion

    // Any effect, whatever its value, finishes the activity, and the effects are observed on the
    // main thread. A stream error is only logged and does not finish the activity.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ finish() }, { throwable -> logger.e(throwable) })

    lifecycle.addObserver(pickToLightLifecycleObserver)
    lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

    // This is sent after the effect subscription is in place, so an effect emitted in response
    // already has a subscriber.
    vm.processInput(RefundOrderItemEvent.ScreenLoad())

    // If the batch_id extra is missing or unreadable, the menu is set up with -1.
    topNavVM.setupUnfoundFlowMenu(batchId)
  }, null)

  override fun onStop() {
    // This runs on every stop, including when the app goes to the background, not only when the
    // screen finishes. It is sent before super.onStop.
    vm.processInput(RefundOrderItemEvent.ScreenClosed())
    super.onStop()
  }
}
