/*
 * Runs the active delivery screen. Injection picks a restore type and builds the delivery
 * component from the batch and delivery ids in the intent extras. On create, the screen renders
 * the view model's state and the top nav state in Compose and turns each view-model effect into a
 * sheet, a map app, a call or another screen. Screens opened for a result report back to the view
 * model as events. Back presses move the state transitioner to its previous state. A wrapping
 * crash handler is installed on create and removed on destroy.
 */
package com.instacart.shopper.delivering.activedelivery

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.core.utils.android.intent.openExternalMapApp
import com.instacart.shopper.core.utils.android.intent.openNavigationInExternalMapApp
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.errors.errorHandler
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ActiveDeliveryActivity : BaseActivity<ActiveDeliveryComponent.Parent>(),
  Trackable,
  CanRenderAcceptedBatchMessage {

  /**
   * Filled by the injected component like the other fields below; none of them may be read before
   * inject has run.
   */
  @Keep
  @Inject lateinit var omega: OmegaStateTransitioner
  @Inject lateinit var intentProvider: IntentProvider
  @Inject lateinit var orientations: OrientationsImpl
  @Inject lateinit var activeDeliveryVMFactory: ISViewModelFactory<ActiveDeliveryVM>
  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
  @Inject lateinit var screen: ScreenComponent

  val vm: ActiveDeliveryVM by ViewModelDelegate<ActiveDeliveryActivity, ActiveDeliveryVM>(
    ActiveDeliveryVM::class.java,
    { activeDeliveryVMFactory },
    false,
  )

  // The top nav view model is built through its assisted factory.
  private val topNavVM: TopNavComposeVM by ViewModelDelegate<ActiveDeliveryActivity, TopNavComposeVM>(
    TopNavComposeVM::class.java,
    { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
    false,
  )

  /**
   * Holds the effect subscription and call subscriptions, so they are all disposed together when
   * the screen is destroyed.
   */
  private val disposables = CompositeDisposable()

  init {
    // Clears the shared disposables at ON_DESTROY, which ends the effect stream and any call still
    // in progress.
    LifecycleDisposable(this, clearEvent = Lifecycle.Event.ON_DESTROY, compositeDisposable = disposables)
  }

  /**
   * Set in inject and later sent with ScreenLoad, so the view model can tell a fresh start from a
   * restore.
   */
  private var restoreType: RestoreType = RestoreType.FRESH

  /**
   * Launchers are created as field initializers because Android accepts result registrations only
   * before the activity is started. This one serves both MiaClick and LeaveAtDoor, so both results
   * come back as PhotoLaunchResult.
   */
  private val customerMiaOrUnattendedResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      vm.processInput(Event.PhotoLaunchResult(resultCode = result.resultCode))
    }

  /**
   * Reads the verified order's identification from the result extras. A result with no data or no
   * such extra passes null as idData along with the result code.
   */
  private val ageResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val orderInfo = result.data?.extras?.getParcelableCompat<OrderDeliveryIdentification>(
        key = "order_delivery_identification",
        clazz = OrderDeliveryIdentification::class.java,
      )
      vm.processInput(
        Event.AgeVerificationDone(
          resultCode = result.resultCode,
          idData = orderInfo,
        ),
      )
    }

  private val moveItemConfirmResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      vm.processInput(Event.MoveItemConfirm(resultCode = result.resultCode))
    }

  private val scanPackagesResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      vm.processInput(Event.ScanPackagesDone(resultCode = result.resultCode))
    }

  init {
    // The callback is tied to this activity's lifecycle. It replaces the default back handling, so
    // the screen only finishes if the transitioner leads it to do so.
    onBackPressedDispatcher.addCallback(this) {
      // The delivery id may arrive as a Long or as a numeric String. For example, "42" becomes
      // 42L, while a missing or non-numeric value becomes -1. The same parsing is repeated for
      // every id read in this file.
      val deliveryId = intent.extras?.get("order_delivery_id") as? Long
        ?: intent.extras?.get("order_delivery_id")
          ?.let { it as? String }
          ?.toLongOrNull()
        ?: -1L

      omega.move(
        type = OmegaState.MoveType.PREV,
        arguments = MoveArguments(orderDeliveryId = deliveryId),
      )
    }
  }

  override fun inject(savedInstanceState: Bundle?, parent: ActiveDeliveryComponent.Parent) {
    // No saved state means a fresh start. Saved state plus a retained non-configuration object
    // means a configuration change. Saved state without that object means the process was
    // recreated.
    restoreType = when {
      savedInstanceState == null -> RestoreType.FRESH
      lastCustomNonConfigurationInstance != null -> RestoreType.CONFIG_CHANGE
      else -> RestoreType.PROCESS_DEATH
    }
    val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
    // When a team is set, its logger must be present in the map; otherwise the !! throws during
    // injection.
    val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    val logger = teamLogger.tag(":ActiveDelivery:")
    val rawBatchId: Long = intent.extras?.get("batch_id") as? Long
      ?: intent.extras?.get("batch_id")
        ?.let { it as? String }
        ?.toLongOrNull()
      ?: -1L
    val rawDeliveryId: Long = intent.extras?.get("order_delivery_id") as? Long
      ?: intent.extras?.get("order_delivery_id")
        ?.let { it as? String }
        ?.toLongOrNull()
      ?: -1L
    logger.d("inject called: batchId=$rawBatchId, deliveryId=$rawDeliveryId, restoreType=$restoreType")
    // Builds the delivery component with a transitioner module for this batch on the Delivery
    // screen plus the delivery id, then injects this activity's fields. It re-reads the extras
    // rather than reusing rawBatchId and rawDeliveryId, with the same result.
    parent.activeDeliveryComponent()
      .create(
        OmegaStateTransitionerModule(
          batchId = BatchId(
            value = intent.extras?.get("batch_id") as? Long
              ?: intent.extras?.get("batch_id")
                ?.let { it as? String }
                ?.toLongOrNull()
              ?: -1L,
          ),
          screen = OmegaState.Screen.Delivery,
          activity = this,
        ),
        intent.extras?.get("order_delivery_id") as? Long
          ?: intent.extras?.get("order_delivery_id")
            ?.let { it as? String }
            ?.toLongOrNull()
          ?: -1L,
      )
      .inject(target = this)
  }

  /** The map crash handler this screen installed and the default handler it wraps, put back when the screen is destroyed. */
  private var crashHandlers: Pair<Thread.UncaughtExceptionHandler, Thread.UncaughtExceptionHandler?>? = null

  /**
   * The first lambda sets up the screen when it is created; the second undoes the crash handler.
   */
  override fun lifecycleObserver(): LifecycleObserver =
    onCreateObserver({
      val threadExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
      // The previous default handler is kept next to the new one, so the destroy step can put it
      // back.
      Thread.setDefaultUncaughtExceptionHandler(
        threadExceptionHandler.errorHandler("Delivery", this).also { crashHandlers = it to threadExceptionHandler },
      )

      // The view is set inside the screen component's tagged content block, not directly in
      // onCreate.
      screen.setContent(tag = "active_delivery") {
        setContent {
          // Both screens show default states until their streams emit; each emission recomposes
          // the scaffold. Every UI event goes straight to the view model.
          val vmState by vm.viewState.subscribeAsState(ActiveDeliveryState())
          val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
          ActiveDeliveryScaffold(
            state = vmState,
            uiState = vmState.uiState,
            topNavViewState = topNavState,
            eventConsumer = vm::processInput,
          )
        }
      }

      val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
      val errorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      // Effects are handled on the main thread because they start activities and show dialogs. An
      // error is only logged, and under RxJava rules it also ends this subscription, so no later
      // effects are handled.
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is Effect.ShowLmdFrontLoadedOrientation -> {
              // The title is formatted with the customer's name from the effect.
              val title = getString(R.string.orientation_lmd_drop_off_title, effect.customerName)
              val subTitle = getString(R.string.orientation_lmd_drop_off_subtitle)
              // The completed check stays on, so the sheet appears only the first time for this key.
              orientations.show(
                activity = this@ActiveDeliveryActivity,
                orientationId = "delivering_lmd_drop_off",
                orientationDataOverride = OrientationData.Sheet(
                  illustration = OrientationData.Image.Resource(R.drawable.ic_orientation_lmd_dropoff),
                  title = title,
                  description = subTitle,
                  closeText = getString(R.string.is_got_it),
                ),
              )
            }
            is Effect.ForcedOrientation -> orientations.show(
              activity = this,
              orientationId = effect.orientationID,
            )
            is Effect.ShowOrientation -> {
              // Shows the orientations listed in the effect as prerequisites.
              orientations.show(
                activity = this@ActiveDeliveryActivity,
                prerequisites = effect.orientationIds,
              )
            }

            is Effect.MiaClick -> {
              customerMiaOrUnattendedResult.launch(
                intentProvider.intentFor(route = effect.route),
              )
            }

            is Effect.OpenMapNavigation -> {
              val latLng = effect.latLng
              if (latLng != null) {
                // With coordinates, this opens turn-by-turn navigation, and any error message is
                // shown as a dialog. Without them, the map app is opened on the address text.
                openNavigationInExternalMapApp(
                  context = this@ActiveDeliveryActivity,
                  latitude = latLng.latitude,
                  longitude = latLng.longitude,
                ) { error ->
                  showIDSError(
                    title = getString(com.telvaren.coreui.R.string.error_dialog_title),
                    message = error,
                  )
                }
              } else {
                openExternalMapApp(
                  context = this@ActiveDeliveryActivity,
                  address = effect.navigationAddress,
                )
              }
            }

            is Effect.MessageCustomerClick -> {
              // Opens messaging with a slide-in-from-the-right transition; no result is awaited.
              startActivity(
                intent = intentProvider.intentFor(route = effect.route),
                direction = Direction.RIGHT_IN,
              )
            }

            is Effect.Call -> {
              // Each call effect creates its own controller for the effect's delivery id.
              val callController =
                ISCallCustomerController(
                  context = this@ActiveDeliveryActivity,
                  deliveryId = effect.deliveryId,
                )
              callController
                .call(effect.callerType)
                .addTo(disposables)
            }

            is Effect.Navigate -> {
              // A plain launch; nothing from this screen is fed back to the view model.
              startActivity(intentProvider.intentFor(route = effect.route))
            }

            is Effect.LeaveAtDoor -> customerMiaOrUnattendedResult.launch(
              intentProvider.intentFor(route = effect.route),
            )

            is Effect.AgeCheck -> {
              ageResult.launch(
                intentProvider.intentFor(
                  route = effect.route,
                ),
              )
            }

            is Effect.ScanPackages -> {
              scanPackagesResult.launch(
                intentProvider.intentFor(
                  route = effect.route,
                ),
              )
            }

            is Effect.NavigateToMoveItemScreen -> {
              moveItemConfirmResult.launch(
                intentProvider.intentFor(
                  route = effect.route,
                ),
              )
            }

            is Effect.Finish -> finish()
          }
        }, { errorLogger.e(it) })

      // Sent after the effect subscription is in place, and once per creation, carrying the
      // restore type from inject.
      vm.processInput(Event.ScreenLoad(restoreType))

      // A missing batch_support_type or a value that is not an enum name falls back to UNKNOWN.
      topNavVM.processInput(
        TopNavEvent.BindBatchCommon(
          batchId = intent.extras?.get("batch_id") as? Long
            ?: intent.extras?.get("batch_id")
              ?.let { it as? String }
              ?.toLongOrNull()
            ?: -1L,
          batchSupportType = intent?.extras?.getString("batch_support_type")
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN,
        ),
      )
    }, {
      // The screen's handler holds the screen: once it is gone, the handler it wrapped is the default again.
      crashHandlers?.let { (own, wrapped) -> if (Thread.getDefaultUncaughtExceptionHandler() === own) Thread.setDefaultUncaughtExceptionHandler(wrapped) }
    })

  /**
   * Fixed screen identity used for analytics.
   */
  override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Delivery.DeliveringToCustomer
  /**
   * Re-parses the extras on each read, with the same Long, String and -1 fallback as inject.
   */
  override val batchId: Long
    get() = intent.extras?.get("batch_id") as? Long ?: intent.extras?.get(
      "batch_id",
    )?.let { it as? String }?.toLongOrNull() ?: -1L

  /**
   * Every screen event uses the same event name, and only the type varies.
   */
  override fun screenEvent(type: String): AnalyticsEvent =
    AnalyticsEvent("batch.delivering.delivering_to_customer", type)
}
