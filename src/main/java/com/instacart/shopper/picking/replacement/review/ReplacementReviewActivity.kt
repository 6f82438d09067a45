/*
 * Hosts the replacement review screen. It reads batch, delivery, order item, substitute and
 * validation extras from the launching intent and builds its dependency component from them. It
 * then renders Compose UI from the review view model and a top navigation view model, and turns
 * the review view model's effects into navigation, finishing, the quantify flow or a refund.
 * Intent reads accept values stored as numbers or as numeric strings. The view model factory
 * lambdas read lateinit fields, so those fields must be filled by inject before either view model
 * is first used.
 */
package com.instacart.shopper.picking.replacement.review

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.getIntValue
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_replacement_reviewimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Implements Trackable through screenEvent, which tags every analytics event with the
 * replacement.review screen name.
 */
class ReplacementReviewActivity : BaseActivity<ReplacementReviewComponent.Parent>(), Trackable {
  @Inject
  lateinit var currencyUtil: CurrencyUtil

  @Inject
  lateinit var digitalScaleApi: DigitalScaleApiImpl

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var itemMarkFoundControllerUseCase: ItemMarkFoundControllerUseCaseImpl

  @Inject
  lateinit var markFoundControllerFactory: ItemMarkFoundController.Factory

  @Inject
  lateinit var omega: OmegaStateTransitioner

  @Inject
  lateinit var replacementReviewVMFactory: ISViewModelFactory<ReplacementReviewVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  /**
   * The factory lambda reads the injected factory only when the delegate calls it, so the lateinit
   * field can still be empty when the activity is constructed.
   */
  val vm: ReplacementReviewVM by ViewModelDelegate(
    ReplacementReviewVM::class.java,
    { replacementReviewVMFactory },
    false,
  )

  /**
   * Builds the top navigation view model with this activity passed to the injected factory.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this@ReplacementReviewActivity) } },
    false,
  )

  // Disposed automatically when the activity is destroyed.
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * Recomputed on every access. When CODEOWNER is non-null, the matching team logger is used, and
   * the !! throws if the map has no entry for it. Otherwise it falls back to TimberLogger.
   */
  private val logger: TimberLogger
    get() = Codeowner_sharedshopper_picking_replacement_reviewimpl.CODEOWNER
      ?.let { teamTimberLoggers[it]!! }
      ?: TimberLogger

  /**
   * A missing extra, or one that is neither a Long nor a numeric String, yields -1. The same holds
   * for the delivery and order item ids below.
   */
  private fun getBatchId(): Long = intent.getLongExtraOrDefault(KEY_BATCH_ID)

  private fun getDeliveryId(): Long = intent.getLongExtraOrDefault(KEY_DELIVERY_ID)

  private fun getOrderItemId(): Long = intent.getLongExtraOrDefault(KEY_ORDER_ITEM_ID)

  /** Reads an extra stored either as a Long or as a numeric String; -1 if neither. */
  private fun Intent.getLongExtraOrDefault(key: String): Long =
    extras?.get(key) as? Long
      ?: (extras?.get(key) as? String)?.toLongOrNull()
      ?: -1L

  /** Reads an extra stored either as an Int or as a numeric String; [default] if neither. */
  private fun Intent.getIntExtraOrDefault(key: String, default: Int): Int =
    extras?.get(key) as? Int
      ?: (extras?.get(key) as? String)?.toIntOrNull()
      ?: default

  /** The scanned barcode, either as a parcelable or rebuilt from the raw scan result. */
  private fun Intent.getBarcodeExtra(): ISBarcode? =
    extras?.getParcelableCompat(KEY_IS_BARCODE, ISBarcode::class.java)
      ?: getStringExtra(KEY_SCAN_RESULT)?.let { ISBarcode(it, getStringExtra(KEY_SCAN_RESULT_FORMAT)) }
      ?: run {
        // Reached only when neither the parcelable barcode nor the raw scan result string is
        // present.
        Timber.w("FUL-99704 - No barcode from intent")
        null
      }

  /**
   * Supplies the intent-derived values to the component so that they are available to the injected
   * dependencies.
   */
  override fun inject(savedInstanceState: Bundle?, parent: ReplacementReviewComponent.Parent) {
    val component = parent.replacementReviewComponent()

    // The validation status is stored as an ordinal. A missing extra gives 0, which is the first
    // enum constant, and an ordinal outside the enum's range throws. A missing message becomes an
    // empty string, a missing flow becomes INVALID_REPLACEMENT_FLOW_UNKNOWN, and the substitute
    // can be null.
    component
      .create(
        OmegaStateTransitionerModule(BatchId(getBatchId()), null, this),
        getDeliveryId(),
        getOrderItemId(),
        intent.extras?.getParcelableCompat(SUBSTITUTE, ISItem::class.java),
        intent.getStringExtra(VALIDATION_MESSAGE).orEmpty(),
        ReplacementValidationStatus.values()[intent.extras?.getIntValue(VALIDATION_STATUS, 0) ?: 0],
        intent.extras?.getParcelableCompat(
          REPLACEMENT_FLOW,
          ReplacementFlowType::class.java
        ) ?: ReplacementFlowType.INVALID_REPLACEMENT_FLOW_UNKNOWN
      )
      .inject(this)
  }

  /**
   * On create, this sets the content, subscribes to effects, sends ScreenLoad and binds the top
   * navigation. The subscription comes before ScreenLoad so that effects emitted in response to it
   * reach this subscriber.
   */
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // Default states are shown until each view model emits its first state.
      val viewState by vm.viewState.subscribeAsState(ReplacementReviewState())
      val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

      ReplacementReviewScaffold(
        eventConsumer = vm::processInput,
        currencyUtil = currencyUtil,
        viewState = viewState,
        topNavViewState = topNavViewState,
      )
    }

    // Handlers start activities and finish the screen, so effects are observed on the main thread.
    // An error is passed to logger.e and ends the subscription, after which no further effects are
    // handled.
    disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          when (it) {
            is ReplacementReviewEffect.Navigation -> {
              startActivity(intentProvider.intentFor(it.route))
            }
            is ReplacementReviewEffect.Finish -> {
              finish()
            }
            is ReplacementReviewEffect.MoveToQuantifyScreen -> {
              // The via extra is an ordinal that defaults to SCANNER. isBarcodeScan is true only
              // when the digital scale can be used for this item and the barcode read from the
              // intent is a digital scale barcode.
              itemMarkFoundControllerUseCase.showItemQuantifyActivity(
                activity = this,
                batchId = it.batchId,
                orderDeliveryId = it.deliveryId,
                configuration = it.multiscanConfiguration,
                orderItem = it.orderItem,
                item = it.item,
                orderItemSetVia = ISOrderItem.OrderItemSetVia.values()[
                  intent.getIntExtraOrDefault(KEY_VIA, ISOrderItem.OrderItemSetVia.SCANNER.ordinal)
                ],
                barcode = intent.getBarcodeExtra(),
                intentProvider = intentProvider,
                isBarcodeScan = digitalScaleApi.canUseDigitalScan(it.hasDigitalScalesExperience, it.item) && with(digitalScaleApi) { intent.getBarcodeExtra().isDigitalScaleBarcode() },
                itemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE,
              )
            }
            is ReplacementReviewEffect.RefundItemClick -> {
              // The controller shares this activity's disposables and ids. The refund is requested
              // with the REFUNDED action before the screen finishes.
              markFoundControllerFactory.create(
                null,
                disposables,
                getBatchId(),
                getDeliveryId(),
                getOrderItemId(),
                omega
              ).refundOrderItem(this, getOrderItemId(), OrderItemAction.REFUNDED)

              finish()
            }
          }
        },
        logger::e
      )

    vm.processInput(ReplacementReviewEvent.ScreenLoad())

    // Binds the top navigation to this batch in the picking context.
    topNavVM.processInput(TopNavEvent.BindBatchCommon(getBatchId(), BatchSupportType.PICKING))
  }, null)

  override fun screenEvent(event: String) = AnalyticsEvent("replacement.review", event)

  /**
   * Intent extra keys. The public ones can be referenced by other classes, while the private ones
   * are referenced only inside this class.
   */
  companion object {
    private const val KEY_BATCH_ID = "batch_id"
    const val KEY_DELIVERY_ID = "order_delivery_id"
    const val KEY_ORDER_ITEM_ID = "order_item_id"
    const val SUBSTITUTE = "replacement_item"
    const val VALIDATION_MESSAGE = "validation_message"
    const val VALIDATION_STATUS = "validation_status"
    private const val REPLACEMENT_FLOW = "replacement_flow"
    private const val KEY_VIA = "via"
    private const val KEY_IS_BARCODE = "is_barcode"
    private const val KEY_SCAN_RESULT = "scan_result"
    private const val KEY_SCAN_RESULT_FORMAT = "scan_result_format"
  }
}
