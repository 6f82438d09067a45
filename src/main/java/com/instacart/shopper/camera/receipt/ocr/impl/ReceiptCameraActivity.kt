/*
 * Runs a portrait-only receipt camera screen. Its collaborators are built by hand from intent
 * extras in inject, and a Compose screen is drawn from the state streams of two view models. Back
 * presses, the camera permission outcome and screen events go into vm.processInput. The vm replies
 * through viewEffects, which processViewEffect turns into an activity result followed by finish.
 * The lateinit fields set in inject are read in the lifecycle observer callbacks, so inject must
 * have run before those callbacks fire.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.camera.receipt.ocr.impl.ui.ReceiptCameraScreen
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ReceiptCameraActivity : BaseActivity<ReceiptCameraComponent.Parent>() {

  internal lateinit var vmFactory: ISViewModelFactory<ReceiptCameraVm>
  internal lateinit var screen: ScreenComponent
  internal lateinit var cameraSlot: ReceiptCameraSlotRendererImpl
  internal lateinit var analytics: ReceiptCameraAnalytics
  internal lateinit var topNavFactory: TopNavComposeVM.Factory

  /**
   * Created on first access through ViewModelDelegate, and its factory lambda reads topNavFactory,
   * so it must not be touched before inject assigns that field.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  val vm: ReceiptCameraVm by ViewModelDelegate(
    ReceiptCameraVm::class.java,
    { vmFactory },
    false
  )

  /**
   * The composite is given to LifecycleDisposable with ON_DESTROY as soon as it is created, and it
   * holds the viewEffects subscription added in the create callback.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  override fun inject(savedInstanceState: Bundle?, baseComponent: ReceiptCameraComponent.Parent) {
    val factory = baseComponent.receiptCameraComponent()
    // A missing or unparsable extra becomes -1 through longExtra, while a String extra such as
    // "42" becomes 42.
    val deliveryId = intent.longExtra("order_delivery_id")
    // Falls back to a default OcrCameraConfig when the intent has no extras or no parcel under
    // that key.
    val config = intent.extras?.let {
      BundleExt.getParcelableCompat(it, "ocr_camera_screen_config_data", ReceiptCameraRoute.OcrCameraConfig::class.java)
    } ?: ReceiptCameraRoute.OcrCameraConfig()
    val batchId = BatchId(intent.longExtra("batch_id"))
    val appComponent = factory.iSAppComponentImpl
    // The delivery id, config and batch id read above are passed into the component, which
    // supplies the receipt view model provider.
    val component = DaggerISAppComponent.ReceiptCameraComponentImpl(appComponent, deliveryId, config, batchId, this)
    topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    vmFactory = ISViewModelFactory(component.receiptCameraVmProvider)
    val composition: RouletteGateScreenTraceComposition = appComponent.rouletteGateScreenTraceComposition()
    screen = ScreenComponent(this, composition)
    // Both providers are wrapped lazily, so the recognizer binder and camera slot are only
    // obtained when the renderer first asks for them.
    cameraSlot = ReceiptCameraSlotRendererImpl(
      DoubleCheck.lazy(appComponent.recognizerCameraSlotBinderProvider),
      DoubleCheck.lazy(appComponent.cameraSlotImplProvider)
    )
    analytics = ReceiptCameraAnalytics(appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi, batchId, deliveryId)
  }

  @SuppressLint("SourceLockedOrientationActivity")
  override fun onCreate(savedInstanceState: Bundle?) {
    // The portrait request is made before super.onCreate, so it is already set when the base class
    // finishes creating the activity.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    super.onCreate(savedInstanceState)
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return onCreateObserver({
      screen.setContent("camera_ocr") {
        // The default states are shown until each stream emits for the first time.
        val viewState by vm.viewState.subscribeAsState(ReceiptCameraState())
        val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
        ReceiptCameraScreen(
          cameraSlot,
          remember(vm) { vm::processInput },
          viewState.uiState,
          topNavState
        )
      }

      // Effects are switched to the main thread because processViewEffect calls setResult and
      // finish. Errors are only logged.
      disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
        .subscribe(::processViewEffect, { TimberLogger.e(it) })

      // Returning true consumes the back press. The activity closes only if the vm answers with
      // GoBackAndCloseScreenEffect.
      onBackPressedDispatcher.addCallbackWithResult(this) {
        vm.processInput(ReceiptCameraEvent.GoBackEvent)
        true
      }

      // The screen load is triggered only after permission is granted. A denial sends a separate
      // event instead.
      cameraPermissionObserver {
        granted { vm.processInput(ReceiptCameraEvent.LoadScreenEvent) }
        denied { vm.processInput(ReceiptCameraEvent.CameraPermissionDeclinedEvent) }
      }

      topNavVM.processInput(TopNavEvent.BindBatchCommon(
        intent.longExtra("batch_id"),
        intent?.extras?.getString("batch_support_type")?.let(BatchSupportType::valueOf)
          ?: BatchSupportType.UNKNOWN
      ))
    }, {
      // Runs in the second observer callback and reports the same batch and delivery ids that
      // ReceiptCameraAnalytics was built with.
      val event = AnalyticsEvent("ocr_camera.view_disappear", null, mapOf(
        "batch_id" to analytics.batchId.value,
        "delivery_id" to  analytics.deliveryId
      ))
      analytics.analyticsApi.track(event)
    })
  }

  // Reads an id extra stored either as a Long or as a numeric String, falling back to -1.
  private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

  /**
   * Every branch sets a result and then finishes. Cancel returns an empty Intent, while the two OK
   * branches use different extra keys, so the caller can tell OCR results from image paths.
   */
  private fun processViewEffect(viewEffect: ReceiptCameraEffect) {
    when (viewEffect) {
      is ReceiptCameraEffect.GoBackAndCloseScreenEffect -> {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
      }
      is ReceiptCameraEffect.PostOcrResultAndCloseScreenEffect -> {
        setResult(Activity.RESULT_OK, Intent().putExtra("ocr_results", viewEffect.ocrResult))
        finish()
      }
      is ReceiptCameraEffect.PostNonOcrResultAndCloseScreenEffect -> {
        setResult(Activity.RESULT_OK, Intent().putExtra("image_paths", viewEffect.nonOcrResult))
        finish()
      }
    }
  }
}
