/*
 * Hosts the screen for reporting a scanned delivery item as missing. `inject` reads the batch id,
 * delivery id, order item id and reason from the intent and builds the component that fills the
 * injected fields. `onCreate` then draws the Compose scaffold from the view states of both view
 * models, listens for view effects on the main thread, sends `ScreenLoad` and binds the top nav to
 * the batch. The subscriptions live in a `CompositeDisposable` that is tied to `ON_DESTROY` at
 * construction.
 */
package com.instacart.shopper.delivery.scan.item.missing

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scan_item_missingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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

class DeliveryScanItemMissingActivity : BaseActivity<DeliveryScanItemMissingComponent.Parent>() {

  @Inject lateinit var deliveryScanItemMissingVMFactory: ISViewModelFactory<DeliveryScanItemMissingVM>
  /**
   * The factory is passed as a lambda reading the lateinit field, so `vm` must not be resolved
   * before `inject` has filled it.
   */
  val vm: DeliveryScanItemMissingVM by ViewModelDelegate(
    DeliveryScanItemMissingVM::class.java,
    { deliveryScanItemMissingVMFactory },
    false
  )

  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
  /**
   * The top nav view model is created by the injected factory with this activity as its argument.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  @Inject
  lateinit var screen: ScreenComponent

  private val disposables = CompositeDisposable()

  init {
    // Runs during construction, so the disposal hook is in place before any subscription is added.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(savedInstanceState: Bundle?, componentParent: DeliveryScanItemMissingComponent.Parent) {
    componentParent.deliveryScanItemMissingComponentFactory()
      .createDeliveryScanItemMissingComponent(
        module = OmegaStateTransitionerModule(
          BatchId(intent.extras.idExtra("batch_id")),
          OmegaState.Screen.Delivery,
          activity = this
        ),
        deliveryId = intent.extras.idExtra("order_delivery_id"),
        orderItemId = intent.extras.idExtra("order_item_id"),
        reason = DeliveryScanItemMissingRoute.Reason.valueOf(intent.getStringExtra("reason")!!),
      )
      .inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
    onCreate = {
      screen.setContent("DeliveryScanItemMissing") {
        // The default state is what the scaffold shows until the view model's first emission.
        val viewStateState = vm.viewState.subscribeAsState(initial = DeliveryScanItemMissingState())
        val topNavViewState = topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
        // Keyed on `vm` so recompositions reuse one function reference instead of creating a new
        // one each time.
        val processInput = remember(vm) { vm::processInput }
        DeliveryScanItemMissingScaffold(viewStateState.value, topNavViewState.value, processInput)
      }

      // Errors go to the owning team's logger when one is registered, else to the default one.
      val team = Codeowner_sharedshopper_delivery_scan_item_missingimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

      disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // `Finish` is the only effect subtype, so this `when` covers every case.
          when (it) {
            is DeliveryScanItemMissingEffect.Finish -> finish()
          }
        }, { logger.e(it) })

      vm.processInput(DeliveryScanItemMissingEvent.ScreenLoad())

      topNavVM.processInput(TopNavEvent.BindBatchCommon(intent.extras.idExtra("batch_id"), BatchSupportType.DELIVERING))
    }
  )
}

// Reads an id extra that may arrive as a Long or as a numeric String; -1 when absent or unparsable.
@Suppress("DEPRECATION")
private fun Bundle?.idExtra(key: String): Long =
  this?.get(key) as? Long ?: (this?.get(key) as? String)?.toLongOrNull() ?: -1L
