/*
 * Shows the RxCheckout screen for one batch: a RecyclerView filled by RxCheckoutController from
 * the view model's state stream, under a top navigation bar bound with chat. inject builds the
 * screen component from the batch id and assigns each dependency by hand. onCreate then wires the
 * views, subscribes to view state, view effects and delivery-refresh pushes, and sends ScreenLoad.
 * A FinishRxCheckout effect advances the batch through OmegaStateTransitioner, and stream errors
 * are logged and, where possible, shown through ISErrorController. Screen brightness is forced to
 * full while the screen is visible and released on stop.
 */
package com.instacart.shopper.checkout.rx

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.telvaren.v2.DaggerISAppComponent.RxCheckoutComponent_7a4690b0Impl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout.rx.impl.R
import com.instacart.shopper.checkout.rx.impl.databinding.ActivityRxCheckoutBinding
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.utils.FontApi
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.coreui.design.BackgroundResourceImage
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType
import java.lang.ref.WeakReference
import javax.inject.Inject

class RxCheckoutActivity : BaseActivity<RxCheckoutComponent.Parent>(), BatchSupportable, TopNavConfigurable {

  @Inject lateinit var vmFactory: ISViewModelFactory<RxCheckoutVM>
  @Inject lateinit var pushNotifications: PushNotificationHelper
  @Inject lateinit var analyticsApi: AnalyticsApi
  @Inject lateinit var fontApi: FontApi
  @Inject lateinit var omega: OmegaStateTransitioner
  @Inject lateinit var topNavBinder: TopNavBinder
  /**
   * Collects every subscription made in onCreate; it is handed to LifecycleDisposable with
   * ON_DESTROY, so it is tied to the activity's destruction.
   */
  private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@RxCheckoutActivity, Lifecycle.Event.ON_DESTROY, this) }
  /**
   * The factory is passed as a lambda, so vmFactory is read only when viewModel is first used;
   * inject must have assigned it before onCreate touches viewModel.
   */
  private val viewModel: RxCheckoutVM by ViewModelDelegate(RxCheckoutVM::class.java, { vmFactory }, false)

  /**
   * Inflated by hand with no parent; NONE skips locking because the binding is only touched from
   * lifecycle callbacks on the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    val view = layoutInflater.inflate(R.layout.activity_rx_checkout, null, false)
    // A layout without rx_checkout_rv fails here, with the resource name in the message, rather
    // than later with a bare null.
    val rxCheckoutRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rx_checkout_rv)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rx_checkout_rv)}")
    // The root view itself is the TopNavigationLayout, so it fills both the root slot and the
    // topNavigationLayout slot of the binding.
    val root = view as TopNavigationLayout
    ActivityRxCheckoutBinding(root, rxCheckoutRv, root)
  }
  private val topNavigationLayout: TopNavigationLayout by lazy { binding.topNavigationLayout }
  lateinit var controller: RxCheckoutController

  /**
   * Accepts the extra as a Long or a numeric String: Long 42 gives 42, "42" gives 42, and "abc" or
   * a missing extra gives -1. It is read fresh from the intent on every access.
   */
  override val batchId: Long
    get() = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
  override val batchSupportType: BatchSupportType = BatchSupportType.CHECKOUT

  override fun inject(savedInstanceState: Bundle?, compSource: RxCheckoutComponent.Parent) {
    val factory = compSource.rxCheckoutComponent()
    // Configures the state transitioner with this batch, the RxCheckout screen and this activity;
    // omega is later taken from the component built with this module.
    val module = OmegaStateTransitionerModule(
      BatchId(batchId),
      OmegaState.Screen.RxCheckout,
      this,
      OmegaStateTransitionerConfig(true)
    )
    // Parsed from the intent but not passed on to the component
    val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
    // Every injected field is assigned directly from the app component and the screen component
    // rather than through member injection.
    val appComponent = factory.iSAppComponentImpl
    val component = RxCheckoutComponent_7a4690b0Impl(appComponent, module)
    vmFactory = ISViewModelFactory(component.rxCheckoutVMProvider)
    pushNotifications = appComponent.pushNotificationHelperImplProvider.get()
    appComponent.intentProvider()
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    fontApi = appComponent.iSFontApiProvider.get()
    omega = component.omegaStateTransitioner()
    topNavBinder = TopNavBinder(appComponent.topNavScreenBinderFactory(), this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is enabled before super.onCreate, and systemBarsPadding is applied only after
    // the content view is set.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPadding()
    topNavBinder.bindWithChat(topNavigationLayout, this)
    topNavigationLayout.apply {
      setTitle(R.string.is_rxcheckout_toolbarTitle)
      setCenterImage(BackgroundResourceImage(R.drawable.ic_rx_toolbar))
      setNavigationIcon(Icons.ArrowLeft)
      setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
    // Created before the adapter is attached and before the state subscription, because setData is
    // called on it for each state.
    controller = RxCheckoutController(viewModel, resources, fontApi, analyticsApi)

    binding.rxCheckoutRv.adapter = controller.adapter

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Each emitted state replaces the controller's data on the main thread.
        controller.setData(it)
      }, {
        it.handle()
      })
      .addTo(disposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ viewEffect ->
        when (viewEffect) {
          is RxCheckoutEffect.FinishRxCheckout -> {
            // Finishing checkout hands navigation to the transitioner, which moves the batch to
            // its next state; the activity does not call finish itself.
            omega.move(OmegaState.MoveType.NEXT)
          }
        }
      }, {
        it.handle()
      })
      .addTo(disposables)

    // Sent only after both view-model streams are subscribed, so anything the load produces
    // already has observers in place.
    viewModel.processInput(RxCheckoutEvent.ScreenLoad())

    // Only delivery-refresh pushes matter here, and each one's patch is forwarded to the view
    // model as an input.
    pushNotifications.notifications.ofType<PushNotificationEvent.OrderDeliveryRefresh>()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        viewModel.processInput(RxCheckoutEvent.OnDeliveryRefresh(it.deliveryPatch))
      }, { it.handle() })
      .addTo(disposables)
    //Ensure when user is on checkout screen screen brightness is at max
    window.apply {
      attributes = attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
    }
  }

  override fun onStart() {
    super.onStart()
    window.apply {
      attributes = attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
    }
  }

  override fun onStop() {
    super.onStop()
    // Reset brightness back to default
    window.apply {
      // NONE hands brightness back to the system setting. onStart sets it back to full.
      attributes = attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
    }
  }

  // Logs the error and shows it if this activity is still around and can display errors
  private fun Throwable.handle() {
    val reference = WeakReference<Context>(this@RxCheckoutActivity)
    // Every error is logged as a warning first; it is displayed only if the activity implements
    // ErrorView, otherwise it is just logged.
    TimberLogger.w(this)
    val context = reference.get()
    if (context != null && context is ErrorView) {
      ISErrorController.handleError(this, context)
    }
  }
}
