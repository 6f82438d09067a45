/*
 * Checks how CheckoutPublixScanQRVM turns scan-screen events into view effects and analytics. A
 * test observer on viewEffects records each effect, and a fake AnalyticsApi collects tracked
 * events into a list. A detected barcode or a confirmed cannot-scan finishes the screen, and a
 * scan error is shown. Only the confirmation is tracked, and it carries the batch and delivery ids
 * given to the view model.
 */
package com.instacart.shopper.checkout_publix.scan_qr

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutPublixScanQRVMTest {

  /**
   * Filled by the fake analytics below; JUnit builds a new instance of this class for each test,
   * so the list starts empty.
   */
  private val tracked = mutableListOf<AnalyticsEvent>()

  private val analytics = object : AnalyticsApi {
    override fun track(event: AnalyticsEvent) {
      tracked += event
    }

    // Structured events are discarded, so the assertions cover only plain track calls.
    override fun trackEvent(event: StructuredEvent) = Unit
  }

  private val vm = CheckoutPublixScanQRVM(batchId = 11L, deliveryId = 22L, analyticsApi = analytics)

  @Test
  fun aScannedQrCodeFinishesWithItsValueWhileAScanErrorIsShownWithoutFinishing() {
    // Subscribed before any input is sent, so every effect the inputs cause is recorded.
    val effects = vm.viewEffects.test()
    val error = ScanResult.Error()

    vm.processInput(CheckoutPublixScanQREvent.BarcodeScanned(ScanResult.BarcodeDetected(ISBarcode("QR-123", "QR_CODE"), null)))
    vm.processInput(CheckoutPublixScanQREvent.BarcodeScanned(error))

    effects.assertValues(
      CheckoutPublixScanQREffect.FinishOk("QR-123"),
      CheckoutPublixScanQREffect.ScanError(error),
    )
    // Neither a scan nor a scan error sends an analytics event.
    assertTrue(tracked.isEmpty())
  }

  @Test
  fun confirmingThatTheCodeCannotBeScannedFinishesWithoutACodeAndTracksTheDelivery() {
    val effects = vm.viewEffects.test()

    // CannotScan only opens the sheet, collapsed; the finish with a null code comes from the later
    // confirmation.
    vm.processInput(CheckoutPublixScanQREvent.CannotScan())
    vm.processInput(CheckoutPublixScanQREvent.CannotScanConfirmed())

    effects.assertValues(
      CheckoutPublixScanQREffect.ShowCannotScanSheet(expandSection1 = false),
      CheckoutPublixScanQREffect.FinishOk(null),
    )
    // The ids in the properties are the 11 and 22 the view model was built with.
    assertEquals(
      listOf(
        AnalyticsEvent(
          event = "batch.checkout.publix_qr_scan.cannot_scan.confirmed",
          properties = mapOf("batch_id" to 11L, "order_delivery_id" to 22L)
        )
      ),
      tracked
    )
  }
}
