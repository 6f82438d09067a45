/*
 * Shows a Compose screen built from three view models: the replacement-options VM, a top
 * navigation VM and a picking-flow navigation VM. When the activity is injected, the batch id,
 * order delivery id, order item id and flow type are read from the intent and passed to a
 * subcomponent. When the activity is created, the content is drawn from all three view states.
 * Effects from the main VM are forwarded to the navigation VM, lifecycle observers are attached
 * and a ScreenLoad event is sent. Stopping the activity sends ScreenClosed.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiple_option_replacementimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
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

class MultipleOptionReplacementActivity : BaseActivity<MultipleOptionReplacementComponent.Parent>() {
  @Inject
  lateinit var multipleOptionReplacementVMFactory: ISViewModelFactory<MultipleOptionReplacementVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

  @Inject
  lateinit var screen: ScreenComponent

  @Inject
  lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

  @Inject
  lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

  override fun inject(savedInstanceState: Bundle?, component: MultipleOptionReplacementComponent.Parent) {
    // Each missing or non-numeric extra becomes -1 through longExtraOrDefault, so a bare intent
    // injects a batch id and item ids of -1 rather than failing.
    val module = OmegaStateTransitionerModule(BatchId(intent.longExtraOrDefault("batch_id")), null, this)
    val orderDeliveryId = intent.longExtraOrDefault("order_delivery_id")
    val orderItemId = intent.longExtraOrDefault("order_item_id")
    // An intent without a readable flow type falls back to the unfound flow.
    val flowType = intent.getFlowType() ?: FlowType.UnfoundFlow
    component.multipleOptionReplacementComponentFactory()
        .create(module, orderDeliveryId, orderItemId, flowType)
        .inject(this)
  }

  /**
   * The factory is handed over as a lambda, so the lateinit field is read only when the delegate
   * calls it. Reading it before inject has run would throw UninitializedPropertyAccessException.
   */
  val vm: MultipleOptionReplacementVM by ViewModelDelegate(
      MultipleOptionReplacementVM::class.java,
      { multipleOptionReplacementVMFactory },
      false
  )

  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
      TopNavComposeVM::class.java,
      {
        // The factory's create call is wrapped so that the top navigation VM is built with this
        // activity as its argument.
        ISViewModelFactory {
          topNavFactory.create(this@MultipleOptionReplacementActivity)
        }
      },
      false
  )

  private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
      PickingFlowNavigationVM::class.java,
      { pickingFlowNavigationVMFactory },
      false
  )

  private val disposables = CompositeDisposable()

  /** Disposes [disposables] when the activity is destroyed. */
  init {
    LifecycleDisposable(this@MultipleOptionReplacementActivity, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun lifecycleObserver(): LifecycleObserver =
      onCreateObserver({
        screen.setContent("multipleOptionReplacement") {
          // Each stream is collected as Compose state with a default initial value, so the
          // scaffold can draw before any stream emits.
          val viewState = vm.viewState.subscribeAsState(MultipleOptionReplacementState())
          val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
          val pickingFlowNavigationViewState =
              pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))
          MultipleOptionReplacementScaffold(
              viewState = viewState.value,
              navigationViewState = pickingFlowNavigationViewState.value,
              topNavViewState = topNavViewState.value
          )
        }

        // Stream errors go to the code owner's logger, or the default one when there is no owner.
        val team: Team? = Codeowner_sharedshopper_picking_multiple_option_replacementimpl.CODEOWNER
        // The logger lookup uses `!!`, so a code owner team with no entry in teamTimberLoggers
        // throws NullPointerException here.
        val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread, and each ForwardFlowNavigationEvent is passed on
        // as input to the navigation VM. This subscription is the only path by which this screen's
        // VM reaches navigation.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewEffect ->
                  when (viewEffect) {
                    is MultipleOptionReplacementEffect.ForwardFlowNavigationEvent -> {
                      pickingFlowNavigationVM.processInput(viewEffect.navigationEvent)
                    }
                  }
                },
                { error -> logger.e(error) }
            )
        // Both observers are added from inside the on-create callback, after the content and the
        // effect subscription have been set up.
        lifecycle.addObserver(pickToLightLifecycleObserver)
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)
        // ScreenLoad is sent only after the effect subscription exists, so any effect it causes
        // already has a subscriber.
        vm.processInput(MultipleOptionReplacementEvent.ScreenLoad())

        // The batch id extra is read again here, so the menu receives -1 when that extra is absent
        // or not a number.
        topNavVM.setupUnfoundFlowMenu(intent.longExtraOrDefault("batch_id"))
      }, null)

  override fun onStop() {
    // ScreenClosed is sent on every stop, including when the activity only moves to the
    // background, and it is sent before the superclass handles the stop.
    vm.processInput(MultipleOptionReplacementEvent.ScreenClosed())
    super.onStop()
  }
}

/** Reads an extra stored either as a Long or as a numeric String; -1 when absent or not a number. */
private fun Intent.longExtraOrDefault(key: String): Long =
    extras?.get(key) as? Long
        ?: (extras?.get(key) as? String)?.toLongOrNull()
        ?: -1L
