/*
 * Turns each barcode newly recognized by a Belritra BarcodeCapture session into a
 * ScanResult.BarcodeDetected and pushes it to scanActions.publisher with no weight. The session's
 * newest barcode and its text are read first, and if either is null the callback returns without
 * publishing. For the ItemPick intent the text also goes through the GS1 AI parser of
 * scanActions.dataCaptureContext, and the fields it finds are attached as GS1ParsingData. Other
 * intents get a plain ISBarcode carrying the mapped encoding.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.log.Codeowner_sharedshopper_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.GS1ParsingData
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.fromBelritraFormat
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.parser.Parser
import com.belritra.datacapture.parser.ParserDataFormat

internal class BarcodeCaptureListenerImpl(
  private val barcodeIntent: ISBarcodeIntent,
  private val scanActions: ScanActionsImpl
) : BarcodeCaptureListener {
  override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {
    // Retrieve the newly recognized barcode data
    val newlyRecognizedBarcode = session.newlyRecognizedBarcode ?: return
    val data = newlyRecognizedBarcode.data ?: return

    // Blank data is only logged; it still goes on to be mapped and published like any other
    // barcode.
    if (data.isBlank()) {
      val team = Codeowner_sharedshopper_scanimpl.CODEOWNER
      // The !! requires teamTimberLoggers to hold an entry for the team whenever a code owner is
      // set.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(Throwable("[FUL-113312] Belritra emits blank barcode: $data"))
    }
    val encoding = fromBelritraFormat(data, newlyRecognizedBarcode.symbology)

    val barcode = if (barcodeIntent == ISBarcodeIntent.ItemPick) {
      val ai = try {
        val result = Parser
          .forFormat(scanActions.dataCaptureContext, ParserDataFormat.GS1_AI)
          .parseString(data)

        // Each field is looked up by its AI name; a missing field, or one parsed to another type,
        // becomes null.
        GS1ParsingData(
          result.fieldsByName["320x"]?.parsed as? String,
          result.fieldsByName["310x"]?.parsed as? String,
          result.fieldsByName["30"]?.parsed as? Int
        )
      } catch (e: Throwable) {
        // Any parse failure yields all-null fields, so the barcode is still published.
        GS1ParsingData(null, null, null)
      }
      ISBarcode(data, encoding?.name, gs1ParsingData = ai)
    } else {
      ISBarcode(data, encoding)
    }

    scanActions.publisher.accept(ScanResult.BarcodeDetected(barcode, null))
  }
}
