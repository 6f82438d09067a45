/*
 * Hosts the multi-scan quantify screen. At injection it reads order item, batch and delivery ids,
 * an optional replacement item, the scanned barcode, a replacement quantity, a set-via code and an
 * optional quantity from the launching Intent, and hands them to the subcomponent that builds the
 * screen's VM. On creation it draws a Compose scaffold from the VM and top-nav view states and
 * sends UI events back to the VM. It then turns VM effects into navigation or finishing, and loads
 * the screen and binds the top nav to the batch.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.doubleValue
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multi_scanimpl
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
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

class MultiScanQuantifyActivity : BaseActivity<MultiScanQuantifyComponent.Parent>() {

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var multiScanQuantifyVMFactory: ISViewModelFactory<MultiScanQuantifyVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  /**
   * The factory is passed as a lambda, so the lateinit injected factory is read only when the VM
   * is first accessed, after inject has run.
   */
  val vm: MultiScanQuantifyVM by ViewModelDelegate(MultiScanQuantifyVM::class.java, { multiScanQuantifyVMFactory }, false)

  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false,
  )

  val disposables = CompositeDisposable().apply {
    // The composite is handed to LifecycleDisposable with ON_DESTROY, which ties the effect
    // subscription added below to that lifecycle event.
    LifecycleDisposable(this@MultiScanQuantifyActivity, Lifecycle.Event.ON_DESTROY, this)
  }

  override fun inject(bundle: Bundle?, component: MultiScanQuantifyComponent.Parent) {
    // A value of exactly 0.0 is treated as no provided quantity, and null is passed to create.
    val providedQuantity = intent.doubleValue.takeIf { it != 0.0 }
    component.multiScanQuantifyComponent()
      .create(
        intent.getLongOrNameId("order_item_id"),
        intent.getLongOrNameId("batch_id"),
        intent.getLongOrNameId("order_delivery_id"),
        intent.extras?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) } as? ISItem,
        (intent.extras?.let { BundleExt.getParcelableCompat(it, "is_barcode", ISBarcode::class.java) } as ISBarcode?
          ?: intent.getStringExtra("scan_result")?.let {
            // A raw scan string is wrapped with its format extra, which may be null.
            ISBarcode(it, intent.getStringExtra("scan_result_format"))
          } ?: run {
            Timber.w("FUL-99704 - No barcode from intent")
            null
          }) ?: run {
          val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.w("[FUL-84791] Track 3: emptyBarcode is triggered! ISBarcode is failed to get somewhere")
          // create never receives a null barcode: when neither the parcelable nor the scan string
          // is present, this fallback logs and substitutes an ISBarcode with a null format.
          ISBarcode("", format = null)
        },
        intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull() ?: 1.0,
        intent.getStringExtra("via")?.toIntOrNull() ?: ISOrderItem.OrderItemSetVia.SCANNER.ordinal,
        providedQuantity,
      )
      .inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver? {
    return onCreateObserver({
      setContent {
        // MultiScanQuantifyState() is drawn until the VM's first emission.
        MultiScanQuantifyScaffold(
          viewState = vm.viewState.subscribeAsState(MultiScanQuantifyState()).value,
          topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value,
          eventConsumer = vm::processInput,
        )
      }
      // Effect errors are logged under the team's logger when a codeowner is set, otherwise under
      // TimberLogger.
      val team: Team? = Codeowner_sharedshopper_picking_multi_scanimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is MultiScanQuantifyEffect.Navigate -> {
              // A Navigate effect always opens its route, and closes this screen only when
              // shouldFinish is true.
              startActivity(intentProvider.intentFor(effect.route))

              if (effect.shouldFinish) {
                finish()
              }
            }
            is MultiScanQuantifyEffect.Finish -> finish()
          }
        }, { logger.e(it) })
      // Effects are subscribed before ScreenLoad is sent, so effects that loading emits already
      // have a subscriber.
      vm.processInput(MultiScanQuantifyEvent.ScreenLoad())
      // The batch id comes from the same extra passed to create, so the top nav and the VM refer
      // to one batch; a missing id gives -1.
      topNavVM.processInput(TopNavEvent.BindActiveBatch(
        batchId = intent.getLongOrNameId("batch_id"),
        batchSupportType = BatchSupportType.PICKING)
      )
    }, null)
  }
}

// Reads an id extra stored either as a Long or as a numeric String; -1 when missing or not a number.
private fun Intent.getLongOrNameId(key: String): Long =
  extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
