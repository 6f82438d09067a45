/*
 * Runs the multi-scan packages screen: it reads batch, order, item, quantity, barcode and set-via
 * extras from the launching intent, builds the injection component from them, and drives an MVI
 * view model. A load event, throttled add-package and submit clicks, and events pushed into
 * eventRelay are merged into one stream that feeds processInput. View states and one-off effects
 * come back on the main thread to their consumers, which receive this activity. Subscriptions
 * share one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.communication.chat.addChatMenuItem
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.item.quantify.multiscan.databinding.ActivityMultiScanPackagesBinding
import com.instacart.shopper.picking.item.quantify.multiscan.injection.MultiScanPackagesComponent
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MultiScanPackagesActivity :
  BaseActivity<MultiScanPackagesComponent.Parent>(),
  Trackable {

  @Inject lateinit var chatController: ChatControllerImpl
  @Inject lateinit var vmFactory: ISViewModelFactory<MultiScanPackagesVM>
  @Inject lateinit var systemNotifier: SystemMessageNotifier
  @Inject lateinit var intentProvider: DefaultIntentProvider
  @Inject lateinit var router: PickingUtilRouterImpl
  @Inject lateinit var multiScanAnalytics: MultiScanAnalyticsImpl

  /**
   * The factory is passed as a lambda rather than a value because vmFactory is a lateinit field
   * that is only set once inject has run.
   */
  private val viewModel: MultiScanPackagesVM by ViewModelDelegate(MultiScanPackagesVM::class.java, { vmFactory }, false)

  /**
   * LifecycleDisposable in init ties this to ON_DESTROY; the three onCreate subscriptions and the
   * chat menu hookup all receive it.
   */
  internal val disposables = CompositeDisposable()
  /**
   * Carries the events that do not come from the two buttons: back presses, the toolbar close icon
   * and scan results. It is throttled as a whole, so a second relay event within 500 ms is dropped
   * even when its type differs.
   */
  internal val eventRelay = PublishRelay.create<MultiScanPackagesEvent>()

  /**
   * Null before onCreate and after onDestroy.
   */
  internal var _binding: ActivityMultiScanPackagesBinding? = null

  init {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    // Back presses skip the default handling and become ConfirmBack events for the view model.
    onBackPressedDispatcher.addCallback(this) {
      eventRelay.accept(MultiScanPackagesEvent.ConfirmBack())
    }
  }

  /**
   * The placeholder drawable is given as the fallback resource image, and the zero-radius
   * rounded-corners transformation keeps the corners square.
   */
  internal fun image(url: String): NetworkImage = NetworkImage(
    url,
    null,
    ResourceImage(com.instacart.shopper.picking.utils.R.drawable.picking_item_image_placeholder),
    transformations = listOf(RoundedCornersTransformation(0f)),
  )

  /**
   * Missing or non-numeric ids become -1 through longExtra. The set-via ordinal defaults to
   * BUTTON, and a "via" value of "2" selects entries[2].
   */
  override fun inject(savedInstanceState: Bundle?, component: MultiScanPackagesComponent.Parent) {
    val orderItemSetViaOrdinalString = intent.getStringExtra("via")

    // For example, "2.5" gives 2.5, while a missing extra or "abc" gives 1.0.
    val quantity = intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull() ?: 1.0
    val scanResult = barcodeFromIntent(intent)
    val orderItemSetVia = ISOrderItem.OrderItemSetVia.entries[
      orderItemSetViaOrdinalString?.toIntOrNull() ?: ISOrderItem.OrderItemSetVia.BUTTON.ordinal
    ]

    component.multiScanPackagesComponent()
      .create(
        OmegaStateTransitionerModule(BatchId(intent.longExtra("batch_id")), null, this),
        intent.longExtra("order_delivery_id"),
        intent.longExtra("order_item_id"),
        intent.extras?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) },
        quantity,
        scanResult,
        orderItemSetVia,
      )
      .inject(this)
  }

  /**
   * Reads the scanned barcode from [intent], falling back to an empty barcode when none is present.
   */
  private fun barcodeFromIntent(intent: Intent?): ISBarcode {
    // Three sources are tried in order: a parcelable ISBarcode under is_barcode, then a
    // scan_result string paired with its optional scan_result_format, and last a logged warning
    // that yields null.
    val barcode = intent?.let {
      it.extras?.let { extras -> BundleExt.getParcelableCompat(extras, "is_barcode", ISBarcode::class.java) }
        ?: it.getStringExtra("scan_result")?.let { code -> ISBarcode(code, it.getStringExtra("scan_result_format")) }
        ?: run {
          Timber.w("FUL-99704 - No barcode from intent")
          null
        }
    }
    if (barcode != null) return barcode
    val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
    // The warning goes to the code owner team's logger when one is declared, otherwise to
    // TimberLogger.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w("[FUL-84791] Track 3: emptyBarcode is triggered! ISBarcode is failed to get somewhere")
    return ISBarcode(barcode = "", format = null)
  }

  /**
   * Reads an id extra stored either as a Long or as a numeric String, or -1 when absent.
   */
  @Suppress("DEPRECATION")
  private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

  /**
   * Only two outcomes reach the view model. An OK result for request code 27 becomes VerifyPackage
   * with the barcode from the result data, and any cancel becomes CancelScan whatever its request
   * code. Every other result returns before accept.
   */
  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    eventRelay.accept(
      when (resultCode) {
        RESULT_OK -> when (requestCode) {
          27 -> MultiScanPackagesEvent.VerifyPackage(barcodeFromIntent(data))
          else -> return
        }
        RESULT_CANCELED -> MultiScanPackagesEvent.CancelScan()
        else -> return
      }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is enabled before super.onCreate, and the root view then gets system-bar
    // padding so content stays clear of the bars.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    val binding = ActivityMultiScanPackagesBinding.inflate(layoutInflater).also { _binding = it }
    setContentView(binding.root)
    binding.rootView.systemBarsPadding()

    binding.toolbar.apply {
      navigationIcon = Icons.Close
      setNavigationOnClickListener {
        eventRelay.accept(MultiScanPackagesEvent.ConfirmBack())
      }
      addChatMenuItem().also {
        // The chat item uses the batch id from the intent, or -1 when that extra is missing.
        chatController.hookUpMenuItem(it, disposables, MenuBatchId(intent.longExtra("batch_id")))
      }
    }

    // Each view state is drawn by the state consumer; stream errors are logged.
    viewModel
      .viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        MultiScanPackagesStateConsumer(this),
        { throwable -> Timber.e(throwable) }
      )
      .addTo(disposables)

    viewModel
      .viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(MultiScanPackagesEffectConsumer(this)) { throwable ->
        Timber.e(throwable)
      }
      .addTo(disposables)

    // A recreated activity has a non-null savedInstanceState, so it sends Load(false); a fresh
    // start sends Load(true).
    val load = savedInstanceState == null
    // Each source is throttled separately on the io scheduler. A repeat click on the same button
    // within 500 ms is dropped, while an add-package click and a submit click can both pass.
    Observable.mergeArray(
      Observable.just(MultiScanPackagesEvent.Load(load)),
      binding.addPackage.clicks().map { MultiScanPackagesEvent.ScanPackage() }
        .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io()),
      binding.submit.clicks().map { MultiScanPackagesEvent.SubmitClick() }
        .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io()),
      eventRelay.throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io()),
    ).subscribe(viewModel::processInput) { throwable -> Timber.e(throwable) }.addTo(disposables)
  }

  override fun onDestroy() {
    // Views are released here; the disposables are handled by the lifecycle hook set up in init.
    _binding = null
    super.onDestroy()
  }

  /**
   * Every screen event from this activity uses the batch.picking.multi_scan.packages name, with
   * the given name as the second value.
   */
  override fun screenEvent(name: String): AnalyticsEvent = AnalyticsEvent(
    "batch.picking.multi_scan.packages",
    name
  )
}
