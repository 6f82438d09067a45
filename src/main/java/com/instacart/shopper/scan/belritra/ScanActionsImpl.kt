/*
 * Wires one scanner session. init stores the screen's inputs, replaces any earlier capture mode
 * with one built from the intent, attaches listeners to the whole context, and hands a capture
 * view to the scan view. Listeners built here receive this instance. Scanner errors go to the same
 * relay as results, so subscribers to barcodeStream see both. An ON_DESTROY observer removes the
 * mode and the listeners, and acceptEvent lets callers push detections into the same relay.
 */
package com.instacart.shopper.scan.belritra

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureSettings
import com.instacart.shopper.scan.FrameLayoutScanView
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.ISBarcodeScanSendParamsEmitter
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.ScanStatus
import com.instacart.shopper.scan.ScanView
import com.instacart.shopper.scan.Torch
import com.instacart.shopper.scan.ViewFinderSize
import com.instacart.shopper.scan.toBelritraFormat
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Sets the scanner up for one screen: the capture mode that the barcode intent asks for (ID
 * capture, smart-label capture, or barcode capture of the intent's formats), its listener, and the
 * capture view handed to the screen's scan view. Every result is published on [publisher].
 */
class ScanActionsImpl @Inject constructor() : ScanActions {

  @Inject
  lateinit var scanRoulette: ScanRouletteImpl

  /** Each detected barcode or scanner error; nothing is kept for later subscribers. */
  val publisher: PublishRelay<ScanResult> = PublishRelay.create()

  /**
   * Relay values as a Flowable that buffers without bound when a subscriber falls behind; values
   * sent before subscribing are not replayed.
   */
  val barcodeStream: Flowable<ScanResult> = publisher.toFlowable(BackpressureStrategy.BUFFER)

  /**
   * Set by init; reading it earlier throws UninitializedPropertyAccessException, as with
   * barcodeIntent.
   */
  lateinit var sendParamsEmitter: ISBarcodeScanSendParamsEmitter

  lateinit var barcodeIntent: ISBarcodeIntent

  var scanStatus: ScanStatus? = null

  /** Read on each ID capture, from the date-fix experiment. */
  val hasDateDayFix: Boolean
    get() = HasDateDayFixProvider(this)()

  /**
   * One context per instance: every capture mode, both context listeners and the capture view made
   * in init attach to it.
   */
  val dataCaptureContext: DataCaptureContext = DataCaptureContext(NativeDataCaptureContext(""))

  private val contextListener = DataCaptureContextListenerImpl(this)
  private val errorHandler = BelritraErrorHandler(publisher)
  /**
   * The active mode paired with the action that removes its listener; null before init and after
   * ON_DESTROY.
   */
  private var captureMode: DataCaptureModeDisposable? = null

  override fun init(
    lifecycle: Lifecycle,
    sendPermissionParams: ISBarcodeScanSendParamsEmitter,
    barcodeIntent: ISBarcodeIntent,
    scanningStatus: ScanStatus?,
    torchAction: Torch?,
    scannerViewFinderSize: ViewFinderSize?,
    scanView: ScanView
  ) {
    // Stored before the mode is built, because the listeners created there are given this
    // instance.
    sendParamsEmitter = sendPermissionParams
    this.barcodeIntent = barcodeIntent
    scanStatus = scanningStatus

    // A mode from an earlier init stops delivering before the new one is attached.
    captureMode?.dispose?.invoke()
    captureMode = createCaptureMode(barcodeIntent)
    dataCaptureContext.addListener(contextListener)
    dataCaptureContext.addListener(errorHandler)

    // View is tested first, so a scan view that is both kinds uses its own context. Any other kind
    // gives null: no capture view is made and onScanViewReady is not called.
    val context = when (scanView) {
      is View -> scanView.context
      is FrameLayoutScanView -> scanView.frameLayout.context
      else -> null
    }
    context?.let { scanView.onScanViewReady(DataCaptureView.newInstance(it, dataCaptureContext)) }

    lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        captureMode?.dispose?.invoke()
        // Cleared so that a later init does not run the same removal a second time.
        captureMode = null
        dataCaptureContext.removeListener(contextListener)
        dataCaptureContext.removeListener(errorHandler)
      }
    })
  }

  override fun acceptEvent(event: ScanResult.BarcodeDetected) {
    publisher.accept(event)
  }

  /**
   * Identification is matched by type and SmartLabelScan by equality; every other intent falls
   * through to barcode capture. Each branch pairs the mode with an action that removes the
   * listener it just added.
   */
  private fun createCaptureMode(intent: ISBarcodeIntent): DataCaptureModeDisposable = when (intent) {
    is ISBarcodeIntent.Identification -> {
      val idCapture = IdCapture.forDataCaptureContext(dataCaptureContext, IdCaptureSettings())
      val listener = IdCaptureListenerImpl(this)
      idCapture.addListener(listener)
      DataCaptureModeDisposable(idCapture, RemoveIdListenerAction(idCapture, listener))
    }
    ISBarcodeIntent.SmartLabelScan -> {
      val settings = LabelCaptureSettings.builder().apply(LabelCaptureSettingsConfig(intent.formats)).build()
      val labelCapture = LabelCapture.forDataCaptureContext(dataCaptureContext, settings)
      val listener = SmartLabelCaptureListener(Schedulers.computation(), SmartLabelListener(this))
      labelCapture.addListener(listener)
      DataCaptureModeDisposable(labelCapture, RemoveSmartLabelListenerAction(labelCapture, listener))
    }
    else -> {
      val settings = BarcodeCaptureSettings().apply {
        // Formats without a mapping are dropped and duplicates merge. For example, three formats
        // where one maps to null and two map to the same symbology enable a single symbology.
        enableSymbologies(intent.formats.mapNotNull { it.toBelritraFormat() }.toSet())
      }
      val barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, settings)
      val listener = BarcodeCaptureListenerImpl(intent, this)
      barcodeCapture.addListener(listener)
      DataCaptureModeDisposable(barcodeCapture, RemoveBarcodeListenerAction(barcodeCapture, listener))
    }
  }
}
