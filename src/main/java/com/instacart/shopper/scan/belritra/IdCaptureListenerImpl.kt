/*
 * Converts an ID document captured by Belritra IdCapture into IdentificationParsingData, wraps it
 * in an ISBarcode holding the OCR provider's default barcode and format, and publishes it to
 * scanActions.publisher with no weight. Dates are converted using the date-day fix flag from
 * scanActions. The issuing state comes from the document face first and its barcode second. The
 * document type, together with the intent's idScanMode, picks the IdentificationType.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.driver.ISGeographicalState
import com.instacart.shopper.data.scan.IdentificationOcrProvider
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.date
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureListener
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.IdCaptureDocumentType

internal class IdCaptureListenerImpl(
  private val scanActions: ScanActionsImpl
) : IdCaptureListener {
  override fun onIdCaptured(idCapture: IdCapture, capturedId: CapturedId) {
    // The cast throws unless this listener is attached only while scanActions.barcodeIntent is
    // Identification.
    val identification = scanActions.barcodeIntent as ISBarcodeIntent.Identification
    val hasDateDayFix = scanActions.hasDateDayFix
    // A null or blank full name falls back to the first and last names joined by a space.
    val fullName = capturedId.fullName.takeUnless { it.isNullOrBlank() }
      ?: "${capturedId.firstName} ${capturedId.lastName}"
    // A null idScanMode is recorded as BARCODE.
    val barcodeData = IdentificationParsingData(
      number = capturedId.documentNumber,
      fullName = fullName,
      dob = capturedId.dateOfBirth?.date(hasDateDayFix),
      expirationDate = capturedId.dateOfExpiry?.date(hasDateDayFix),
      // Prefer the jurisdiction read from the document face, then the one encoded in its barcode
      state = capturedId.viz?.issuingJurisdiction?.let { ISGeographicalState.parse(it) }?.abbreviation
        ?: capturedId.barcode?.let { barcode ->
          barcode.issuingJurisdiction?.let { ISGeographicalState.parse(it) }?.abbreviation
            ?: barcode.issuingJurisdictionIso
        },
      country = capturedId.issuingCountry.toString(),
      idType = when (capturedId.document?.documentType) {
        // Known document types map directly; anything else counts as a driver's license, the
        // front-side type in front scan mode.
        IdCaptureDocumentType.PASSPORT -> IdentificationType.passport
        IdCaptureDocumentType.RESIDENCE_PERMIT -> IdentificationType.green_card
        IdCaptureDocumentType.ID_CARD -> IdentificationType.state_id
        else -> when (identification.idScanMode) {
          // For example, an unmatched document type in FRONT mode becomes drivers_license_front,
          // while BARCODE or a null mode gives drivers_license.
          IdScanMode.FRONT -> IdentificationType.drivers_license_front
          else -> IdentificationType.drivers_license
        }
      },
      ocrProvider = IdentificationOcrProvider.BELRITRA,
      scanMode = identification.idScanMode ?: IdScanMode.BARCODE,
    )
    val ocrProvider = barcodeData.ocrProvider ?: IdentificationOcrProvider.BELRITRA
    // Data and format are the OCR provider's defaults; the parsed ID travels in identificationParsingData,
    // marked not front-verified.
    val barcode = ISBarcode(
      barcode = ocrProvider.defaultBarcode,
      format = ocrProvider.defaultFormat,
      identificationParsingData = barcodeData.copy(ocrProvider = ocrProvider, mobileIdFrontVerified = false),
    )

    scanActions.publisher.accept(ScanResult.BarcodeDetected(barcode, null))
  }
}
