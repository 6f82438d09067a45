/*
 * Builds one composable lambda that shows five TrackingCardContent samples stacked in a Column.
 * Each sample wraps a TrackingCardContainerSpec holding a title TextSpec, a string argument, a
 * TrackingCardData list of ISTrackingCard entries, a null slot, a CoachmarkSpec and an empty
 * callback. The samples differ in card type, barcode encoding, header and scan status, so their
 * layouts can be compared on one screen. The TrackingCardData flags are the same in every sample:
 * screen recording is not blocked, checkoutType is null and forceBypassFallback is false.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.telvaren.v2.model.BarcodeHeader
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.StyledText
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.TrackingCardData
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.ISTrackingBarcode

// Sample tracking cards for each card type and barcode encoding, stacked in a column.
val trackingCardContainerPreview: @Composable () -> Unit = {
  Column {
    // Two TAX_SUPPRESSION cards with ids 0 and 1 and the same QR barcode, differing only in the
    // header. The first has a BarcodeHeader with subtitle-styled text on SystemSuccessExtraDark,
    // and the second passes barcodeHeader = null, so both header layouts render in one container.
    // The third barcode argument is the second string repeated twice, which exercises long display
    // text.
    TrackingCardContent(
      TrackingCardContainerSpec(
        TextSpec.fromString("Scan barcode"),
        "url",
        TrackingCardData(
          listOf(
            ISTrackingCard(
              0,
              TrackingCardType.TAX_SUPPRESSION,
              ISTrackingBarcode(
                BarcodeEncoding.QR_CODE,
                "sefasefawsefsaefasefasefasefasefasefasefasefasef",
                "sefasefawsefsaefasefasefasefasefasefasefasefasefsefasefawsefsaefasefasefasefasefasefasefasefasef",
              ),
              false,
              true,
              ScanStatus.SKIPPED,
              barcodeHeader = BarcodeHeader(
                StyledText(ColorSpec.SystemGrayscale00, TextStyleSpec.Subtitle, "Non-Uber Member".toTextSpec()),
                ColorSpec.SystemSuccessExtraDark,
              ),
            ),
            ISTrackingCard(
              1,
              TrackingCardType.TAX_SUPPRESSION,
              ISTrackingBarcode(
                BarcodeEncoding.QR_CODE,
                "sefasefawsefsaefasefasefasefasefasefasefasefasef",
                "sefasefawsefsaefasefasefasefasefasefasefasefasefsefasefawsefsaefasefasefasefasefasefasefasefasef",
              ),
              false,
              true,
              ScanStatus.SKIPPED,
              barcodeHeader = null,
            ),
          ),
          hasScreenRecordingBlocked = false, checkoutType = null, forceBypassFallback = false,
        ),
        null,
        CoachmarkSpec(false, TextSpec.fromString("title"), CoachmarkPosition.AboveAnchor) { },
        { },
      ),
    )
    // The same QR card shown alone and without a header, covering the single-card, headerless
    // TAX_SUPPRESSION case.
    TrackingCardContent(
      TrackingCardContainerSpec(
        TextSpec.fromString("Scan barcode"),
        "url",
        TrackingCardData(
          listOf(
            ISTrackingCard(
              0,
              TrackingCardType.TAX_SUPPRESSION,
              ISTrackingBarcode(
                BarcodeEncoding.QR_CODE,
                "sefasefawsefsaefasefasefasefasefasefasefasefasef",
                "sefasefawsefsaefasefasefasefasefasefasefasefasefsefasefawsefsaefasefasefasefasefasefasefasefasef",
              ),
              false,
              true,
              ScanStatus.SKIPPED,
              barcodeHeader = null,
            ),
          ),
          hasScreenRecordingBlocked = false, checkoutType = null, forceBypassFallback = false,
        ),
        null,
        CoachmarkSpec(false, TextSpec.fromString("title"), CoachmarkPosition.AboveAnchor) { },
        { },
      ),
    )
    // A CUSTOM card with a CODE_128 barcode. It passes an empty string as the second spec
    // argument, where the other samples pass "url". Its third barcode argument is a long run of
    // digits, against "12345" in the second.
    TrackingCardContent(
      TrackingCardContainerSpec(
        TextSpec.fromString("Scan barcode"),
        "",
        TrackingCardData(
          listOf(
            ISTrackingCard(
              0,
              TrackingCardType.CUSTOM,
              ISTrackingBarcode(BarcodeEncoding.CODE_128, "12345", "123456789101112131415161718"),
              false,
              true,
              ScanStatus.SKIPPED,
              barcodeHeader = null,
            ),
          ),
          hasScreenRecordingBlocked = false, checkoutType = null, forceBypassFallback = false,
        ),
        null,
        CoachmarkSpec(false, TextSpec.fromString("title"), CoachmarkPosition.AboveAnchor) { },
        { },
      ),
    )
    // The same CUSTOM CODE_128 card as the sample above, but with "url" restored and the short
    // third text "display". The two samples therefore differ only in the second spec argument and
    // the display length.
    TrackingCardContent(
      TrackingCardContainerSpec(
        TextSpec.fromString("Scan barcode"),
        "url",
        TrackingCardData(
          listOf(
            ISTrackingCard(
              0,
              TrackingCardType.CUSTOM,
              ISTrackingBarcode(BarcodeEncoding.CODE_128, "12345", "display"),
              false,
              true,
              ScanStatus.SKIPPED,
              barcodeHeader = null,
            ),
          ),
          hasScreenRecordingBlocked = false, checkoutType = null, forceBypassFallback = false,
        ),
        null,
        CoachmarkSpec(false, TextSpec.fromString("title"), CoachmarkPosition.AboveAnchor) { },
        { },
      ),
    )
    // The only PAYMENT_BYPASS sample and the only one whose scan status is PAYMENT_FAILED rather
    // than SKIPPED. It also uses its own title text and a QR barcode.
    TrackingCardContent(
      TrackingCardContainerSpec(
        TextSpec.fromString("Scan code to pay"),
        "url",
        TrackingCardData(
          listOf(
            ISTrackingCard(
              0,
              TrackingCardType.PAYMENT_BYPASS,
              ISTrackingBarcode(BarcodeEncoding.QR_CODE, "12345", "display"),
              false,
              true,
              ScanStatus.PAYMENT_FAILED,
              barcodeHeader = null,
            ),
          ),
          hasScreenRecordingBlocked = false, checkoutType = null, forceBypassFallback = false,
        ),
        null,
        CoachmarkSpec(false, TextSpec.fromString("title"), CoachmarkPosition.AboveAnchor) { },
        { },
      ),
    )
  }
}
