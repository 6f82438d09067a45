/*
 * Runs the tracking-card barcode compliance screen and turns its view model's output into UI,
 * screen brightness changes and an activity result. inject reads the batch, delivery and tracking
 * card ids from the launching intent, builds the component from them and fills the lateinit
 * collaborators, so it must run before onCreate uses them. onCreate hands the controller to the
 * recycler, renders every view state through it and reacts to one-off effects. Both subscriptions
 * share one CompositeDisposable tied to ON_DESTROY, and ScreenLoad is sent only after both are
 * attached.
 */
package com.instacart.shopper.checkout.barcode

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.barcode.compliance.impl.R
import com.instacart.shopper.checkout.barcode.compliance.impl.databinding.ActivityBarcodeComplianceBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class BarcodeComplianceActivity : BaseActivity<BarcodeComplianceComponent.Parent>() {
  /**
   * Inflated with no parent and set as the content view in onCreate; unsynchronized lazy, so it
   * must only be touched from the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityBarcodeComplianceBinding.bind(
      layoutInflater.inflate(R.layout.activity_barcode_compliance, null, false)
    )
  }

  private val disposables = CompositeDisposable()

  /**
   * The factory is read through a lambda, so vmFactory only has to be set by inject before
   * viewModel is first used in onCreate.
   */
  private val viewModel: BarcodeComplianceVM by ViewModelDelegate(
    BarcodeComplianceVM::class.java,
    { vmFactory },
    false
  )

  private lateinit var vmFactory: ISViewModelFactory<BarcodeComplianceVM>

  private lateinit var controller: BarcodeComplianceController

  private lateinit var barcodeImageEncoder: BarcodeImageEncoder

  private lateinit var checkoutAnalytics: CheckoutAnalyticsImpl

  private lateinit var barcodeTimerApi: BarcodeTimerApiImpl

  private lateinit var intentProvider: DefaultIntentProvider

  /**
   * The information sheet shown most recently; null until the first CheckoutFriction effect.
   */
  private var sheet: RoundedBottomSheetDialog? = null

  init {
    // Registered in init so the disposables are tied to ON_DESTROY before any subscription is
    // added.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(savedInstanceState: Bundle?, parent: BarcodeComplianceComponent.Parent) {
    val extraComponent = parent.barcodeComplianceComponent()
    // Ids may arrive either as Long or as String extras
    val batchId: Long = when (val batchIdExtra: Any? = intent.extras?.get("batch_id")) {
      is Long -> batchIdExtra
      is String -> batchIdExtra.toLongOrNull() ?: -1L
      else -> -1L
    }
    // Same rule as batch_id: "42" gives 42, "abc" gives -1, and an Int extra falls to else and
    // gives -1.
    val shopperOrderDeliveryId: Long =
      when (val shopperOrderDeliveryIdExtra: Any? = intent.extras?.get("order_delivery_id")) {
        is Long -> shopperOrderDeliveryIdExtra
        is String -> shopperOrderDeliveryIdExtra.toLongOrNull() ?: -1L
        else -> -1L
      }
    // A missing extra becomes an empty id; the screen still opens and only a warning is logged.
    val trackingCardId = intent.getStringExtra("tracking_card_id") ?: ""
    if (trackingCardId.isBlank()) {
      Timber.w(
        "Tracking card id is missing",
        LogValue("batch_id", batchId),
        LogValue("order_delivery_id", shopperOrderDeliveryId)
      )
    }
    val transitionerModule = OmegaStateTransitionerModule(
      BatchId(batchId),
      OmegaState.Screen.Checkout,
      this
    )

    val appComponent = extraComponent.iSAppComponentImpl
    // batchId goes both into the transitioner module and directly into the component.
    val component = DaggerISAppComponent.BarcodeComplianceComponentImpl(
      appComponent,
      transitionerModule,
      BatchId(batchId),
      shopperOrderDeliveryId,
      trackingCardId
    )

    intentProvider = appComponent.intentProvider()
    vmFactory = ISViewModelFactory(component.barcodeComplianceVMProvider)
    barcodeImageEncoder = appComponent.barcodeImageEncoderWrapperProvider.get()
    checkoutAnalytics = appComponent.checkoutAnalyticsImpl()
    // Created directly rather than taken from the app component.
    barcodeTimerApi = BarcodeTimerApiImpl()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.rootView)

    controller = BarcodeComplianceController(
      analytics = checkoutAnalytics,
      barcodeImageEncoder = barcodeImageEncoder,
      barcodeTimerApi = barcodeTimerApi,
    )

    // Each view state delivered to setData below rebuilds what this recycler shows.
    binding.recycler.setController(controller)

    binding.topNavBar.apply {
      setNavigationIcon(Icons.Close)
      setTitle(resources.getString(R.string.tracking_card_compliance_title))
      setNavigationOnClickListener {
        finish()
      }
    }

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(controller::setData, this::unhandleableError)
      .addTo(disposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          // Finish sets the result, opens an optional route, restores the default brightness and
          // closes; CheckoutFriction swaps the sheet; BrightenScreen forces full brightness.
          when (it) {
            is Effect.Finish -> {
              // Confirmed cards go back to the caller as a parcelable list under
              // checkout_tracking_cards.
              setResult(
                RESULT_OK,
                Intent().putParcelableArrayListExtra(
                  "checkout_tracking_cards",
                  ArrayList(it.cards)
                )
              )
              it.routeToOpen?.let { routeToOpen ->
                startActivity(intentProvider.intentFor(routeToOpen))
              }
              // Undoes any earlier BrightenScreen before closing.
              window.apply {
                val layoutParams = attributes.apply {
                  screenBrightness =
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                }
                // Mutating the returned params is not enough; assigning them back makes the window
                // apply the new brightness.
                attributes = layoutParams
              }
              finish()
            }

            is Effect.CheckoutFriction -> {
              // Only one sheet stays open: the previous one is dismissed before the new one is
              // stored.
              sheet?.dismiss()
              sheet = it.informationSheet.show(this)
            }

            is Effect.BrightenScreen -> window.apply {
              val layoutParams = attributes.apply {
                screenBrightness =
                  WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
              }
              attributes = layoutParams
            }
          }
        },
        {
          // Errors on the effect stream are shown to the user instead of being treated as
          // unhandleable like view state errors.
          showIDSError(it)
        }
      )
      .addTo(disposables)

    viewModel.processInput(Event.ScreenLoad())
  }

  override fun onDestroy() {
    // Keeps an open sheet from outliving the activity's window.
    sheet?.run { dismiss() }
    super.onDestroy()
  }
}
