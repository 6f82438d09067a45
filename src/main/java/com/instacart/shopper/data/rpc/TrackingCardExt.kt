/*
 * Converts a checkout tracking card proto into the ISTrackingCard model. Proto enums are mapped by
 * exhaustive when expressions. The barcode, confirmation sheets and header are copied field by
 * field, and the composite texts of the scan status message become rich text specs.
 * toISTrackingCard builds one OnClickCallbacks and shares it across all of those texts, so every
 * deeplink tap in the message reaches the same handler.
 */
package com.instacart.shopper.data.rpc

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.data.scan.QRCodeErrorCorrectionLevel
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.omega.state.CodeScanTiming
import com.instacart.telvaren.v2.model.BarcodeHeader
import com.instacart.telvaren.v2.model.FailureResolution
import com.instacart.telvaren.v2.model.ISConfirmationSheet
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.ScanStatusMessage
import com.instacart.telvaren.v2.model.StyledText
import com.instacart.telvaren.v2.model.TrackingCardType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

/**
 * The tracking card of a checkout step. Unknown enum values become the model's unknown or null
 * value; [deeplinkClickHandler] receives the deeplinks tapped in the scan status texts (none are
 * handled when it is null).
 */
fun CheckoutTrackingCard.toISTrackingCard(
    transformer: IdsTransformerImpl,
    deeplinkClickHandler: ((String) -> Unit)?,
): ISTrackingCard {
    // The lambda reads deeplinkClickHandler only when a tap happens. With a null handler the specs
    // are still built, but taps do nothing.
    val callbacks = OnClickCallbacks(deeplink = { deeplinkClickHandler?.invoke(it) })
    // A missing barcode becomes a default ISTrackingBarcode rather than null, while missing
    // sheets, header or message stay null.
    return ISTrackingCard(
        position = position.toInt(),
        cardType = type.toCardType(),
        trackingBarcode = barcode?.toTrackingBarcode() ?: ISTrackingBarcode(),
        isFullScreen = is_fullscreen,
        confirmationRequired = confirmation_required,
        scanStatus = scan_status.toScanStatus(),
        codeScanTiming = code_scan_mode.toCodeScanTiming(),
        isBlockScreenshotRequired = is_block_screenshot_required,
        cashierCheckoutSheet = cashier_checkout_cannot_scan_code_sheet?.toISConfirmationSheet(),
        selfCheckoutSheet = self_checkout_cannot_scan_code_sheet?.toISConfirmationSheet(),
        barcodeHeader = barcode_header?.let { header ->
            BarcodeHeader(
                text = header.text?.toStyledText(transformer),
                backgroundColor = transformer.colorSpec(header.background_color),
            )
        },
        scanStatusMessage = toScanStatusMessage(transformer, callbacks),
    )
}

/**
 * A message needs a title (label1 of the row); its attempt id defaults to "". The resolution is
 * kept only when its text carries a deeplink to redirect to.
 */
private fun CheckoutTrackingCard.toScanStatusMessage(
    transformer: IdsTransformerImpl,
    callbacks: OnClickCallbacks,
): ScanStatusMessage? {
    // A missing row or a missing label1 drops the whole message, including its subtitle, icon and
    // resolution.
    val row = scan_status_message ?: return null
    // The resolution uses the first part that carries a deeplink. For parts [plain, link A, link
    // B] it redirects to A. If no part has a deeplink, the resolution is dropped while the title
    // still shows.
    val title = row.label1 ?: return null
    return ScanStatusMessage(
        scanAttemptId = scan_status_attempt_id.orEmpty(),
        title = title.toSpec(transformer, callbacks),
        subtitle = row.label2?.toSpec(transformer, callbacks),
        icon = row.image?.icon?.let { IconTransformerImpl.internalIconSlot(it.icon) },
        failureResolution = scan_status_resolution_text?.let { text ->
            text.parts.firstNotNullOfOrNull { it.on_click?.deeplink }?.let { deeplink ->
                FailureResolution(text = text.toSpec(transformer, callbacks), redirectDeeplink = deeplink)
            }
        },
    )
}

/**
 * Every text in the message goes through this wrapper, so all of them share one transformer and
 * one callbacks object.
 */
private fun CompositeText.toSpec(transformer: IdsTransformerImpl, callbacks: OnClickCallbacks): CompositeTextSpec =
    toRichTextSpec(this, transformer, callbacks)

/**
 * The header's color and style are resolved through the transformer at once, and the raw string is
 * wrapped as ValueText.
 */
private fun IDSText.toStyledText(transformer: IdsTransformerImpl) = StyledText(
    color = transformer.colorSpec(color),
    style = transformer.styleSpec(typography_style),
    text = ValueText(text),
)

/** plain_title wins over title, as in the picking confirmation sheets. */
fun IDSConfirmationSheet.toISConfirmationSheet() = ISConfirmationSheet(
    title = plain_title ?: title,
    description = description,
    primaryButtonTitle = primary_button_title,
    secondaryButtonTitle = secondary_button_title,
    isPrimaryButtonDetrimental = is_primary_button_detrimental,
)

/** The encoding is matched by its key or its name, e.g. "qr_code" or "QR_CODE". */
private fun CheckoutTrackingCard.Barcode.toTrackingBarcode() = ISTrackingBarcode(
    encoding = encoding?.let { value -> BarcodeEncoding.entries.find { it.key == value || it.name == value } },
    encodedValue = encoded_value,
    displayValue = display_value,
    encodingHints = encoding_hints?.qr_code?.let { hints ->
        BarcodeEncodingHints(
            qrCodeErrorCorrectionLevel = when (hints.error_correction_level) {
                // The four proto levels map in order to LOW, MEDIUM, QUALITY and HIGH_QUALITY. Any
                // other value leaves the level null, while hints.version is still copied.
                CheckoutTrackingCard.QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_L -> QRCodeErrorCorrectionLevel.LOW
                CheckoutTrackingCard.QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_M -> QRCodeErrorCorrectionLevel.MEDIUM
                CheckoutTrackingCard.QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_Q -> QRCodeErrorCorrectionLevel.QUALITY
                CheckoutTrackingCard.QrCodeErrorCorrectionLevel.QR_CODE_ERROR_CORRECTION_LEVEL_H -> QRCodeErrorCorrectionLevel.HIGH_QUALITY
                else -> null
            },
            qrCodeVersion = hints.version,
        )
    },
)

/**
 * This when has no else branch, so it must stay exhaustive: adding a proto constant stops this
 * from compiling until it gets a mapping here.
 */
private fun CheckoutTrackingCard.Type.toCardType(): TrackingCardType = when (this) {
    CheckoutTrackingCard.Type.TYPE_CUSTOMER_LOYALTY -> TrackingCardType.CUSTOMER_LOYALTY
    CheckoutTrackingCard.Type.TYPE_DRIVER_LOYALTY -> TrackingCardType.DRIVER_LOYALTY
    CheckoutTrackingCard.Type.TYPE_CUSTOM -> TrackingCardType.CUSTOM
    CheckoutTrackingCard.Type.TYPE_BYPASS -> TrackingCardType.BYPASS
    CheckoutTrackingCard.Type.TYPE_TAX_SUPPRESSION -> TrackingCardType.TAX_SUPPRESSION
    CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS -> TrackingCardType.PAYMENT_BYPASS
    CheckoutTrackingCard.Type.TYPE_UNKNOWN -> TrackingCardType.UNKNOWN
}

/**
 * Unlike the card type, which keeps an UNKNOWN model value, an unknown scan status becomes null.
 */
private fun CheckoutTrackingCard.ScanStatus.toScanStatus(): ScanStatus? = when (this) {
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_INITIAL -> ScanStatus.INITIAL
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_SCANNED -> ScanStatus.SCANNED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_SKIPPED -> ScanStatus.SKIPPED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_AUDIT_SUCCEEDED -> ScanStatus.AUDIT_SUCCEEDED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_AUDIT_FAILED -> ScanStatus.AUDIT_FAILED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_PAYMENT_SUCCEEDED -> ScanStatus.PAYMENT_SUCCEEDED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_PAYMENT_FAILED -> ScanStatus.PAYMENT_FAILED
    CheckoutTrackingCard.ScanStatus.SCAN_STATUS_UNKNOWN -> null
}

/**
 * An unknown scan mode also becomes null, leaving codeScanTiming unset on the card.
 */
private fun CheckoutTrackingCard.CodeScanMode.toCodeScanTiming(): CodeScanTiming? = when (this) {
    CheckoutTrackingCard.CodeScanMode.CODE_SCAN_MODE_BEFORE_ITEMS -> CodeScanTiming.BEFORE_ITEMS
    CheckoutTrackingCard.CodeScanMode.CODE_SCAN_MODE_BEFORE_PAYMENT -> CodeScanTiming.BEFORE_PAYMENT
    CheckoutTrackingCard.CodeScanMode.CODE_SCAN_MODE_DURING_ITEM_SCAN -> CodeScanTiming.DURING_ITEM_SCAN
    CheckoutTrackingCard.CodeScanMode.CODE_SCAN_MODE_UNKNOWN -> null
}
