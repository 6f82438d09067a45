/*
 * Turns a driver's licence scan into what the screen shows next. getScanDeveloperOption prepares
 * ready-made barcodes that developer drivers can pick to simulate a scan. transformerScanResult
 * maps each BarcodeValidationResult to one of two things: a modal sheet that carries a tracking
 * event, or an effect that consumes the barcode. createModal and the companion's confirmationSheet
 * turn text and click callbacks into a SheetDelegate. The class keeps no mutable state between
 * calls; deliveryRoulette is read only when mapping an underage result.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec.Button
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.util.DeliveryRouletteImpl
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.license.capture.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.IdentificationParsingData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LicenseScanTransformer internal constructor(
    val shoppingConfiguration: ShoppingConfiguration,
    internal val deliveryRoulette: DeliveryRouletteImpl,
) {

    /**
     * Only when driver.isDeveloper is true does this fill in the success, failure and extra
     * barcodes. Every other driver gets a Developer built from its default arguments.
     */
    fun getScanDeveloperOption(driver: ISDriver): BarcodeScanViewSpec.Developer {
        return if (driver.isDeveloper) {

            // The success and failure barcodes differ only in the isValid flag passed to
            // getIdentificationData. Both carry the literal text "null" as barcode and null as the
            // second argument.
            val successParsingData = getIdentificationData(isValid = true)
            val successfulScan = ISBarcode(
                barcode = "null",
                null,
                identificationParsingData = successParsingData,
            )

            val unsuccessfulParsingData = getIdentificationData(isValid = false)
            val unSuccessfulScan = ISBarcode(
                barcode = "null",
                null,
                identificationParsingData = unsuccessfulParsingData
            )

            // Each extra option pairs a button label with a prepared barcode. "Self scan" is built
            // from the driver's own name and birth date, while "Missing data" leaves fullName and
            // dob null and keeps the other fields identical.
            val options = listOf(
                ValueText("Self scan") to ISBarcode(
                    barcode = "null",
                    null,
                    identificationParsingData = IdentificationParsingData(
                        number = "213123",
                        fullName = driver.fullName,
                        dob = driver.birthday ?: run {
                            // A non-null birthday is used as is; otherwise the month-day text is
                            // appended to a fixed year. For example, a birthMonthAndDay of "02-29"
                            // becomes "2000-02-29" and parses to 29 February 2000.
                            // SimpleDateFormat is lenient by default, so out-of-range parts roll
                            // over instead of throwing.
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            try {
                                // Only month and day are known, so a placeholder leap year is used
                                format.parse("2000-${driver.birthMonthAndDay}")
                            } catch (ex: Exception) {
                                // On a parse failure the error goes to the codeowner team's logger
                                // when CODEOWNER is non-null, and to TimberLogger otherwise.
                                val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e(ex, "Failed to parse driver birth_month_day = ${driver.birthMonthAndDay}")
                                // The fallback birth date is the current moment, so a malformed
                                // month-day still yields a non-null dob for the self-scan option.
                                Date()
                            }
                        },
                        expirationDate = dateOffset(offsetYears = 5),
                        state = driver.country.statePlaceholder,
                        country = driver.country.iso3166alpha2,
                    )
                ),
                ValueText("Missing data") to ISBarcode(
                    barcode = "null",
                    null,
                    identificationParsingData = IdentificationParsingData(
                        number = "213123",
                        fullName = null,
                        dob = null,
                        expirationDate = dateOffset(offsetYears = 5),
                        state = driver.country.statePlaceholder,
                        country = driver.country.iso3166alpha2,
                    )
                )
            )

            BarcodeScanViewSpec.Developer(
                successBarcode = successfulScan,
                failureBarcode = unSuccessfulScan,
                extraBarcode = options,
            )
        } else {
            BarcodeScanViewSpec.Developer()
        }
    }

    /**
     * Every outcome except Valid becomes a ModalSheet tagged with the result's analyticsEventName.
     * Valid becomes a ConsumeBarcode effect that passes scanResult and isBelritraScan through
     * unchanged. eventConsumer is never called during this method; it only runs later, if the
     * underage sheet's button is clicked.
     */
    fun transformerScanResult(
        result: BarcodeValidationResult,
        scanResult: ISBarcode,
        isBelritraScan: Boolean,
        eventConsumer: (LicenseScanEvent) -> Unit,
    ): LicenseScanResult {
        return when (result) {
            is BarcodeValidationResult.Underage -> {
                // The title resource receives result.minimumAge as its only format argument, so a
                // minimum age of 21 fills the string's first placeholder with 21.
                val titleArgs = ResourceTextWithFormatArgs(
                    resource = R.string.id_scan_underage_error_title,
                    formatArgs = listOf(result.minimumAge)
                )
                // canBlockSubsequentScan is consulted twice. When it returns true, the alternative
                // message is shown and the sheet is non-dismissable, leaving the refund button as
                // the exit. When it returns false, the default message and a dismissable sheet are
                // used.
                val body =
                    if (deliveryRoulette.canBlockSubsequentScan()) R.string.id_scan_underage_error_message2
                    else R.string.id_scan_underage_error_message
                LicenseScanResult.ModalSheet(
                    sheetDelegate = createModal(
                        title = titleArgs,
                        body = ResourceText(body),
                        ctaLabel = ResourceText(R.string.id_scan_underage_error_action_button),
                        ctaOnClick = { eventConsumer(LicenseScanEvent.RefundConfirmed()) },
                        dismissable = !deliveryRoulette.canBlockSubsequentScan(),
                    ),
                    trackingEvent = result.analyticsEventName()
                )
            }

            is BarcodeValidationResult.SelfScan -> {
                // SelfScan, MissingData and Duplicate share the generic error title, the default
                // OK label and an empty click handler; only their body text differs.
                LicenseScanResult.ModalSheet(
                    sheetDelegate = createModal(
                        title = ResourceText(R.string.id_scan_error_title),
                        body = ResourceText(R.string.self_scan_error_message),
                        ctaOnClick = {},
                    ),
                    trackingEvent = result.analyticsEventName()
                )
            }

            is BarcodeValidationResult.MissingData -> {
                LicenseScanResult.ModalSheet(
                    sheetDelegate = createModal(
                        title = ResourceText(R.string.id_scan_error_title),
                        body = ResourceText(R.string.failed_scan_error_message),
                        ctaOnClick = {},
                    ),
                    trackingEvent = result.analyticsEventName()
                )
            }

            is BarcodeValidationResult.Duplicate -> {
                LicenseScanResult.ModalSheet(
                    sheetDelegate = createModal(
                        title = ResourceText(R.string.id_scan_error_title),
                        body = ResourceText(R.string.duplicate_scan_error_message),
                        ctaOnClick = {},
                    ),
                    trackingEvent = result.analyticsEventName()
                )
            }

            is BarcodeValidationResult.Valid -> {
                // No sheet is shown for a valid scan; the scanned barcode is handed on as an
                // effect together with its tracking event name.
                LicenseScanResult.Effect(
                    LicenseScanEffect.ConsumeBarcode(
                        scanResult,
                        isBelritraScan,
                        result.analyticsEventName()
                    )
                )
            }
        }
    }

    /**
     * Builds an InformationSheet with a single button and wraps it as a SheetDelegate. The label
     * defaults to the shared OK string, and the sheet is dismissable unless the caller passes
     * false. The dismiss callback does nothing, so dismissing only closes the sheet.
     */
    fun createModal(
        title: TextSpec,
        body: ResourceText,
        ctaOnClick: () -> Unit,
        dismissable: Boolean = true,
        ctaLabel: ResourceText = ResourceText(CoreR.string.ok),
    ): SheetDelegate {
        // A non-dismissable sheet gets no onDismissRequest, so its button is the only way out of
        // it.
        return StandardSheet.InformationSheet(
            title = title,
            description = body,
            button = StandardSheet.InformationSheet.InformationButton(
                button = Button(title = ctaLabel, action = ctaOnClick, false)
            ),
            onDismiss = if (dismissable) { {} } else null,
        ).toSheetDelegate()
    }

    companion object {
        @JvmStatic
        fun confirmationSheet(
            title: ResourceText,
            body: ResourceText,
            secondaryCtaLabel: ResourceText,
            primaryCtaLabel: ResourceText,
            secondaryCtaOnClick: () -> Unit,
            primaryCtaOnClick: () -> Unit,
        ): SheetDelegate {
            // onDismissRequest is set to primaryCtaOnClick, so dismissing the sheet runs the same
            // callback as pressing the primary button. Callers should expect that callback to fire
            // on either path.
            return StandardSheet.ConfirmationSheet(
                title = title,
                description = body,
                buttons = StandardSheet.ConfirmationSheet.Buttons.Primary(
                    primaryButton = Button(primaryCtaLabel, primaryCtaOnClick, false),
                    secondaryButton = Button(secondaryCtaLabel, secondaryCtaOnClick, false)
                ),
                onDismissRequest = primaryCtaOnClick
            ).toSheetDelegate()
        }
    }
}
