/*
 * Shows the outcome of a forcemark product verification and carries out the effects its view model
 * emits. inject builds the Dagger component from the intent extras (item, screen content, and
 * batch, delivery and item ids) and fills the fields. On create, a Compose scaffold renders the
 * states of three view models. Effects from vm are routed to finishing, the quantify screen, an
 * unfound flow or a route. One CompositeDisposable, disposed on destroy, holds these subscriptions
 * and is also handed to the mark-found controller.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_forcemark_product_verification_resultimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.utils.ItemMarkFoundController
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
import javax.inject.Inject

// Reads an id extra stored either as a Long or as a numeric String; -1 when absent or unparsable.
private fun Intent.idExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

/**
 * Every lateinit field below is set only by inject, so reading one before inject has run throws
 * UninitializedPropertyAccessException.
 */
class ForcemarkVerificationResultActivity : BaseActivity<ForcemarkVerificationResultComponent.Parent>() {

  @Inject
  internal lateinit var forcemarkVerificationResultVMFactory: ISViewModelFactory<ForcemarkVerificationResultVM>

  @Inject
  internal lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

  @Inject
  internal lateinit var intentProvider: DefaultIntentProvider

  @Inject
  internal lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

  @Inject
  internal lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

  @Inject
  internal lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  internal lateinit var omega: OmegaStateTransitioner

  @Inject
  internal lateinit var screen: ScreenComponent

  /**
   * The factory is passed as a lambda, so the lateinit factory is read when vm is first accessed,
   * not while the activity is being constructed.
   */
  val vm: ForcemarkVerificationResultVM by ViewModelDelegate(
      ForcemarkVerificationResultVM::class.java,
      { forcemarkVerificationResultVMFactory },
      false,
  )
  /**
   * Unlike the other two view models, this factory is built inline, and the activity itself is
   * passed to topNavFactory.create.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
      TopNavComposeVM::class.java,
      { ISViewModelFactory { topNavFactory.create(this) } },
      false,
  )

  private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
      PickingFlowNavigationVM::class.java,
      { pickingFlowNavigationVMFactory },
      false,
  )

  /**
   * Bound to ON_DESTROY at construction, so every subscription added later, including the
   * controller's, is disposed when the activity is destroyed.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * Lazy because the intent is not yet available while fields initialize. The ids come from
   * idExtra: a "batch_id" extra of the string "42" gives 42L, and a missing one gives -1L, which
   * is then passed on unchanged.
   */
  private val itemMarkFoundController: ItemMarkFoundController by lazy {
    itemMarkFoundControllerFactory.create(
        null,
        disposables,
        intent.idExtra("batch_id"),
        intent.idExtra("order_delivery_id"),
        intent.idExtra("order_item_id"),
        omega
    )
  }

  override fun inject(savedInstanceState: Bundle?, parent: ForcemarkVerificationResultComponent.Parent) {
    // Both extras are mandatory: if either is missing, requireNotNull throws
    // IllegalArgumentException and the screen crashes during injection.
    val item = requireNotNull(intent.extras?.getParcelableCompat("item", ISItem::class.java))
    val screenContent = requireNotNull(
        intent.extras?.getParcelableCompat("screen_content", ForcemarkVerificationResultScreenContent::class.java)
    )

    // The ids come from the same extras the controller reads, so the component and the controller
    // agree on batch, delivery and item.
    parent.forcemarkVerificationResultComponentFactory().create(
        OmegaStateTransitionerModule(
            BatchId(intent.idExtra("batch_id")),
            null,
            this,
        ),
        intent.idExtra("order_delivery_id"),
        intent.idExtra("order_item_id"),
        item,
        screenContent,
    ).inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver? = onCreateObserver({
    screen.setContent("ForcemarkVerificationResult") {
      // The default states render until each view model's stream first emits.
      val viewState = vm.viewState.subscribeAsState(initial = ForcemarkVerificationResultState())
      val topNavState = topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
      val navigationState = pickingFlowNavigationVM.viewState.subscribeAsState(initial = NavigationViewState(null, null))
      ForcemarkVerificationResultScaffold(
          viewState = viewState.value,
          topNavViewState = topNavState.value,
          navigationViewState = navigationState.value,
      )
    }

    val team = Codeowner_sharedshopper_picking_forcemark_product_verification_resultimpl.CODEOWNER
    // Without a codeowner constant, the shared TimberLogger is used; otherwise the team's logger
    // is looked up and cast.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger

    // Effects are handled on the main thread because finish, startActivity and the controller's
    // navigation touch the UI. An error is logged, and it ends this subscription, so later effects
    // are no longer handled.
    disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ viewEffect ->
          when (viewEffect) {
            is ForcemarkVerificationResultEffect.Finish -> finish()
            is ForcemarkVerificationResultEffect.MoveToQuantifyScreen -> {
              // Marks the item found through the force button and opens quantity entry with the
              // picking type carried by the effect.
              itemMarkFoundController.moveToQuantifyScreen(
                  activity = this,
                  item = viewEffect.item,
                  via = ISOrderItem.OrderItemSetVia.FORCE_BUTTON,
                  type = viewEffect.itemPickingType,
              )
            }

            is ForcemarkVerificationResultEffect.StartUnfoundFlow -> {
              // finish is passed as the flow's callback, so the flow can close this screen.
              pickingFlowNavigationVM.processInput(
                  NavigationEvent.StartFlow(
                      viewEffect.itemIdentifier,
                      viewEffect.flowType,
                      { finish() },
                      null,
                  )
              )
            }

            is ForcemarkVerificationResultEffect.Navigate -> {
              // The route is resolved to an Intent by the injected provider and started on top of
              // this screen.
              startActivity(intentProvider.intentFor(viewEffect.route))
            }
          }
        }, { logger.e(it) })

    // Registered inside the create callback, so the navigation observer sees the lifecycle events
    // that follow.
    lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

    // ScreenLoad is sent only after the effect subscription exists, so effects emitted in response
    // to it have a subscriber.
    vm.processInput(ForcemarkVerificationResultEvent.ScreenLoad())
    // A missing "batch_support_type" or a string that is no BatchSupportType name falls back to
    // UNKNOWN.
    topNavVM.processInput(
        TopNavEvent.BindBatchCommon(
            batchId = intent.idExtra("batch_id"),
            batchSupportType = intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                ?: BatchSupportType.UNKNOWN
        )
    )
  }, null)
}
