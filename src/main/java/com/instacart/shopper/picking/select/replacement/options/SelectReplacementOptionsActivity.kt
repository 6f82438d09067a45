/*
 * Runs the screen for choosing a replacement for one order item. The screen's ids come from intent
 * extras, and its dependencies are injected only when the intent carries a flow source and type;
 * otherwise it logs and finishes. Setup draws Compose content from four view models' states and
 * routes the main view model's effects either to item search or to the picking flow navigation
 * view model. Once camera permission is granted, it feeds scanned barcodes into the view model.
 * Search results return through an activity result launcher, and resume and stop send
 * RefreshScanner and ScreenClosed.
 */
package com.instacart.shopper.picking.select.replacement.options

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.AnalyticsScreen.CorePicking.Replacements.SelectOptions
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_select_replacement_optionsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerLifecycleObserver
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEffect.ForwardFlowNavigationEvent
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEffect.NavigateToSearchScreen
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.BarcodeScanned
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.CameraPermissionDeclined
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.ItemSearchSelected
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.RefreshScanner
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.ScreenClosed
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEvent.ScreenLoad
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class SelectReplacementOptionsActivity : BaseActivity<SelectReplacementOptionsComponent.Parent>(),
  NamedScreen {

  @Inject
  lateinit var selectReplacementOptionsVMFactory: ISViewModelFactory<SelectReplacementOptionsVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var pickingUtilRouter: PickingUtilRouterImpl

  @Inject
  lateinit var networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>

  @Inject
  lateinit var scanActions: ScanActionsImpl

  @Inject
  lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

  override fun inject(savedInstanceState: Bundle?, param: SelectReplacementOptionsComponent.Parent) {
    // Extras may hold the id as a Long or as a String: "42" gives 42L, while a missing key or
    // "abc" gives -1L. An Int extra also gives -1L, because a boxed Integer is not a Long for `as?
    // Long`.
    val orderItemId =
      intent.extras?.get("order_item_id") as? Long
        ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
        ?: -1L

    val batchId =
      intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
        ?: -1L

    val deliveryId =
      intent.extras?.get("order_delivery_id") as? Long
        ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
        ?: -1L

    val flowSource = intent.getFlowSource()
    val flowType = intent.getFlowType()

    // The component is built and the @Inject fields are set only when both flow values are
    // present; on the other path those lateinit fields stay unset.
    if (flowSource != null && flowType != null) {
      param
        .selectReplacementOptionsComponentFactory()
        .create(
          flowSource,
          flowType,
          OmegaStateTransitionerModule(BatchId(batchId), null, this),
          deliveryId,
          orderItemId,
        )
        .inject(this)

      // Both branches create errorLogger, so it is set whether or not injection happened.
      errorLogger = PickingFlowErrorLoggerImpl()
    } else {
      // Nothing was injected on this path, so the logger has to be created here.
      errorLogger = PickingFlowErrorLoggerImpl()
      // Any id that could not be read is logged as -1, next to the raw extras, to show which keys
      // were absent.
      errorLogger.log(
        orderItemId = orderItemId,
        batchId = batchId,
        deliveryId = deliveryId,
        message = "SelectReplacementOptionsActivity: Flow data missing, unable to proceed. Intent extras: ${intent.extras}",
      )
      // finish() ends the activity after a failed inject, but inject itself still returns
      // normally.
      finish()
    }
  }

  @Inject
  lateinit var screen: ScreenComponent

  /**
   * Passing the factory in a lambda defers reading the lateinit field until vm is first used,
   * which has to happen after inject.
   */
  val vm: SelectReplacementOptionsVM by ViewModelDelegate(
    SelectReplacementOptionsVM::class.java,
    { selectReplacementOptionsVMFactory },
    false,
  )
  /**
   * Unlike the other view models, this factory is built inline around topNavFactory.create, with
   * the activity passed as its argument.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this@SelectReplacementOptionsActivity) } },
    false,
  )

  private val networkConnectivityBannerVM: NetworkConnectivityBannerVM by ViewModelDelegate(
    NetworkConnectivityBannerVM::class.java,
    { networkConnectivityBannerVMFactory },
    false,
  )

  /**
   * This set is tied to the ON_STOP event through LifecycleDisposable, and it holds the barcode
   * scan subscription.
   */
  private val uiDisposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it)
  }

  @Inject
  lateinit var networkConnectivityLifecycle: NetworkConnectivityBannerLifecycleObserver

  @Inject
  lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

  private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
    PickingFlowNavigationVM::class.java,
    { pickingFlowNavigationVMFactory },
    false,
  )

  @Inject
  lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver
  lateinit var errorLogger: PickingFlowErrorLoggerImpl

  override val analyticsScreen: AnalyticsScreen = SelectOptions


  /**
   * AndroidX requires activity result launchers to be registered before the activity is started,
   * which is why this one is a field initializer. If the result has no data or no
   * "replacement_item", a null item is still sent as ItemSearchSelected.
   */
  private val itemSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val replacementItem =
      result.data?.extras?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) } as ISItem?

    vm.processInput(ItemSearchSelected(replacementItem))
  }

  /**
   * This set is tied to ON_DESTROY and holds the view-effect subscription, so effects outlive
   * stop/start cycles.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * This block sets up the content, the subscriptions, the observers and the initial inputs.
   */
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent(tag = "selectReplacementOptions") {
      // Each default state is shown until its stream first emits.
      val uiState by vm.viewState.subscribeAsState(SelectReplacementOptionsState())
      val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
      val networkConnectivityBannerState by networkConnectivityBannerVM.viewState.subscribeAsState(NetworkConnectivityState())
      val pickingFlowNavState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))

      SelectReplacementOptionsScaffold(
        uiState.uiState,
        topNavState,
        pickingFlowNavState,
        networkConnectivityBannerState,
      )
    }

    // Team logger of this module's code owner, falling back to the default logger.
    val team = Codeowner_sharedshopper_picking_select_replacement_optionsimpl.CODEOWNER
    // When a team is set, teamTimberLoggers must contain it, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are handled on the main thread because they start activities and feed other view
    // models. An error is logged and, per RxJava, ends this subscription, so later effects are no
    // longer handled.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          when (effect) {
            is NavigateToSearchScreen -> {
              // The ids come from the effect and the results return to itemSearchLauncher.
              // allowBack is the inverse of disableAddingManualItems: when
              // disableAddingManualItems is true, back is not allowed.
              pickingUtilRouter.showItemSearchActivity(
                launcher = itemSearchLauncher,
                batchId = effect.itemIdentifier.batchId,
                orderId = effect.itemIdentifier.deliveryId,
                orderItemId = effect.itemIdentifier.orderItemId,
                itemIntent = effect.searchIntent,
                returnMode = effect.returnMode,
                allowBack = !effect.disableAddingManualItems
              )
            }

            is ForwardFlowNavigationEvent -> {
              // Flow navigation events are passed through unchanged to the shared navigation view
              // model.
              pickingFlowNavigationVM.processInput(effect.navigationEvent)
            }
          }
        },
        { logger.e(it) }
      )

    // The network banner observer is also the target of permission results in
    // onRequestPermissionsResult.
    lifecycle.addObserver(networkConnectivityLifecycle)

    lifecycle.addObserver(pickToLightLifecycleObserver)
    lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

    // The view model gets scan input only in the granted branch; in the denied branch it is told
    // the camera was declined instead.
    cameraPermissionObserver {
      granted {
        // Scans that arrive while the activity is below RESUMED are dropped. For example, a
        // barcode read while the activity is only started never reaches the view model.
        val observable = scanActions.barcodeStream
          .filter { this@SelectReplacementOptionsActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
          .map(::BarcodeScanned)
          .toObservable()

        val scanTeam = Codeowner_sharedshopper_picking_select_replacement_optionsimpl.CODEOWNER
        val scanLogger: Logger = if (scanTeam != null) teamTimberLoggers[scanTeam]!! else TimberLogger

        // Scan errors are logged as warnings, and the subscription is stored in uiDisposables
        // rather than disposables.
        observable
          .subscribe(
            { event -> vm.processInput(event) },
            { e -> scanLogger.w(e) }
          )
          .addTo(uiDisposables)
      }

      denied {
        vm.processInput(CameraPermissionDeclined)
      }
    }

    // ScreenLoad hands the view model the same scanActions whose barcodeStream is observed above.
    vm.processInput(ScreenLoad(scanActions))

    // The batch id is parsed again with the same Long-or-String rule as in inject, and -1 is used
    // when it is absent.
    val batchId =
      intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
        ?: -1L

    topNavVM.setupUnfoundFlowMenu(batchId)
  })

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    // After the base handling, the request code and grant results are forwarded so the network
    // banner observer can react to its own permission request.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    networkConnectivityLifecycle.onRequestPermissionsResult(requestCode, grantResults)
  }

  override fun onResume() {
    super.onResume()

    // The scanner is refreshed on every resume, including the first one after creation.
    vm.processInput(RefreshScanner)
  }

  override fun onStop() {
    // ScreenClosed is a new instance on each stop, and it is sent before the base onStop runs.
    vm.processInput(ScreenClosed())
    super.onStop()
  }
}
