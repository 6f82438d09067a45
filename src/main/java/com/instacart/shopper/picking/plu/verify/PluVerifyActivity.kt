/*
 * Runs the PLU verification screen for one item in a batch. The DI graph is built from intent
 * extras, and the Compose scaffold is drawn from the state of two view models. User input goes to
 * PluVerifyVM, and its one-shot effects become navigation, keyboard hiding, the quantify screen or
 * a force-mark photo capture. inject must finish before the onCreate block runs, because that
 * block reads the injected fields. The effects subscription is set up before ScreenLoad is sent.
 */
package com.instacart.shopper.picking.plu.verify

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_plu_verifyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.item.photo.ItemPhotoRoute
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.utils.ItemPickingType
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

class PluVerifyActivity :
  BaseActivity<PluVerifyComponent.Parent>(),
  Trackable {
  /**
   * The factory lambda is only evaluated when vm is first read, so any access to vm before inject
   * has run would hit an uninitialized lateinit field.
   */
  private val vm: PluVerifyVM by ViewModelDelegate(PluVerifyVM::class.java, { pluVerifyVMFactory }, false)
  /**
   * Each factory call builds the top-nav VM through topNavFactory, bound to this activity.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this@PluVerifyActivity) } },
    false,
  )

  /**
   * LifecycleDisposable receives this composite together with ON_DESTROY. Nothing else in this
   * class disposes the effects subscription added to it.
   */
  private val disposables = CompositeDisposable().apply {
    LifecycleDisposable(this@PluVerifyActivity, Lifecycle.Event.ON_DESTROY, this)
  }

  @Inject
  internal lateinit var screen: ScreenComponent

  @Inject
  internal lateinit var pluVerifyVMFactory: ISViewModelFactory<PluVerifyVM>

  @Inject
  internal lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  internal lateinit var itemMarkFoundControllerUseCase: ItemMarkFoundControllerUseCaseImpl

  @Inject
  internal lateinit var intentProvider: DefaultIntentProvider

  /**
   * Registered as a field initializer, so it exists before the activity is created, as the
   * Activity Result API requires. Only RESULT_OK reports ForcemarkPhotoTaken; a cancelled or
   * failed capture leaves the VM untouched.
   */
  private val itemPhotoSubmitResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        vm.processInput(PluVerifyEvent.ForcemarkPhotoTaken())
      }
    }

  override fun inject(savedInstanceState: Bundle?, parent: PluVerifyComponent.Parent) {
    val factory = parent.pluVerifyComponentFactory()
    // A missing or unparsable batch_id becomes -1 through longExtra, and no error is raised here.
    // The same happens for the delivery and order item ids below.
    val module = OmegaStateTransitionerModule(BatchId(intent.longExtra("batch_id")), null, this)
    val deliveryId = intent.longExtra("order_delivery_id")
    // The item extra is mandatory: if it is absent or not an ISItem, the cast yields null and the
    // !! throws, so the activity fails during injection.
    val item = (intent.extras?.getParcelableCompat("item", ISItem::class.java) as? ISItem)!!
    val orderItemId = intent.longExtra("order_item_id")
    factory.create(module, deliveryId, item, orderItemId).inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent("pluVerify") {
      // Until each VM emits, the UI renders the default PluVerifyState and TopNavViewState.
      val state = vm.viewState.subscribeAsState(PluVerifyState())
      val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
      PluVerifyScaffold(
        state.value,
        topNavState.value,
        vm::processInput,
      )
    }
    val team = Codeowner_sharedshopper_picking_plu_verifyimpl.CODEOWNER
    // When a code owner is set, its entry must exist in teamTimberLoggers, or the !! throws inside
    // onCreate.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // Effects are handled on the main thread because they start activities and touch the window.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          when (it) {
            is PluVerifyEffect.Navigate -> {
              startActivity(intentProvider.intentFor(it.route))
            }
            is PluVerifyEffect.MoveToQuantifyScreen -> {
              // The quantify screen is always opened as found-or-replace, with the order item
              // marked as set via BUTTON.
              val itemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE
              itemMarkFoundControllerUseCase.showItemQuantifyActivity(
                this,
                it.batchId,
                it.deliveryId,
                it.multiScanConfiguration,
                orderItem = it.orderItem,
                item = it.item,
                orderItemSetVia = ISOrderItem.OrderItemSetVia.BUTTON,
                intentProvider = intentProvider,
                itemPickingType = itemPickingType,
              )
            }
            is PluVerifyEffect.HideKeyBoard -> {
              window.decorView.rootView.hideKeyboard()
            }
            is PluVerifyEffect.ProceedForcemark -> {
              // The photo screen's result returns through itemPhotoSubmitResult, which closes the
              // force-mark loop with ForcemarkPhotoTaken.
              itemPhotoSubmitResult.launch(
                intentProvider.intentFor(
                  ItemPhotoRoute(
                    batchId = it.batchId,
                    orderItemId = it.orderItemId,
                    photoType = SendPickingImageWorkerApi.PhotoType.PLU_FORCE_MARK,
                    item = it.item,
                    deliveryId = it.deliveryId,
                  ),
                ),
              )
            }
          }
        },
        {
          // After an error the Rx subscription ends, so effects emitted later are not handled for
          // the rest of this activity's life.
          logger.e(it)
        },
      )
    // Sent only after the effects subscriber is attached, so effects emitted in response to the
    // load have a subscriber.
    vm.processInput(PluVerifyEvent.ScreenLoad())
    // Re-reads batch_id, so a bad extra sends -1 here too.
    topNavVM.processInput(
      TopNavEvent.BindBatchCommon(intent.longExtra("batch_id"), BatchSupportType.PICKING),
    )
  }, null)

  override fun screenEvent(id: String): AnalyticsEvent {
    // Every intent extra becomes an analytics property; with no extras the map is empty.
    return AnalyticsEvent(
      event = "plu_validation",
      action = id,
      properties = intent.extras?.toMap().orEmpty(),
    )
  }

  // Reads an id extra stored either as a Long or as a numeric String; -1 when missing or unparsable.
  private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long
      ?: (extras?.get(key) as? String)?.toLongOrNull()
      ?: -1L
}
