/*
 * Turns a scanned ID barcode into a single BarcodeHandlerResult through one of two RxJava chains,
 * chosen by the current screen. The batch chain zips the driver, the batch and the Omega meta; the
 * delivery chain zips the driver and the delivery meta. Each chain runs a log step, then a
 * validate step, then a result step. The log step warns on odd date years and enqueues scan work.
 * The validate step picks a BarcodeValidationResult and may record an underage scan. The result
 * step transforms the scan, tracks an analytics event and emits the result. Every step
 * dereferences barcode.identificationParsingData with !!, so a barcode without parsed data fails
 * the chain with an error.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventScanId
import com.instacart.shopper.analytics.structured.StructuredEventScanId.ScanOutcome
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.util.DeliveryRouletteImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.isAtLeastOfAge
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.license.capture.scan.BarcodeValidationResult.Duplicate
import com.instacart.shopper.license.capture.scan.BarcodeValidationResult.MissingData
import com.instacart.shopper.license.capture.scan.BarcodeValidationResult.SelfScan
import com.instacart.shopper.license.capture.scan.BarcodeValidationResult.Underage
import com.instacart.shopper.license.capture.scan.BarcodeValidationResult.Valid
import com.instacart.shopper.license.capture.scan.worker.EnqueueLicenseScanWork
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.omega.state.meta.getLegalAge
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.IdentificationParsingData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.Date
import javax.inject.Named

/**
 * Holds the batch and delivery being verified plus the repositories, validator, transformer and
 * analytics used by the nested step functions. Those functions reach these private members through
 * the handler they are given.
 */
class LicenseScanBarcodeHandler internal constructor(
    id: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val useCase: LicenseScanUseCaseImpl,
    private val omega: OmegaStateTransitioner,
    private val validator: LicenseScanValidator,
    private val transformer: LicenseScanTransformer,
    private val optScreen: ISOptional<OmegaState.Screen>,
    private val deliveryRepo: OrderDeliveryApi,
    private val deliveryRoulette: DeliveryRouletteImpl,
    private val analyticsApi: AnalyticsApi
) {
    /**
     * Unwrapped once from the BatchId. It is only reported in the analytics event; the scan work
     * and underage records use deliveryId instead.
     */
    private val batchId: Long = id.value

    /**
     * The delivery screen validates against its delivery meta; every other screen against the
     * current batch.
     */
    fun handleScan(
        barcode: ISBarcode,
        eventConsumer: (LicenseScanEvent) -> Unit = {}
    ): Observable<BarcodeHandlerResult> = when (optScreen.value) {
        // A null screen also takes the else branch, so a missing screen value routes to the batch
        // path rather than failing.
        OmegaState.Screen.Delivery -> handleDeliveryBarcodeScan(barcode, eventConsumer)
        else -> handleBatchBarcodeScan(barcode, eventConsumer)
    }

    /**
     * The batch path has no guard for a missing screen. zip pairs emissions by index, so the chain
     * emits at most as many results as its source with the fewest emissions.
     */
    fun handleBatchBarcodeScan(
        barcode: ISBarcode,
        eventConsumer: (LicenseScanEvent) -> Unit = {}
    ): Observable<BarcodeHandlerResult> {
        return Observable.zip(
            useCase.driverRepo.singleDriver().toObservable(),
            useCase.batchRepo.batchStream(batchId, false).flatMap(BatchMapNotNull<ISOptional<ISBatch>, ISBatch>()),
            omega.meta(OmegaMeta::class)
        ) { driver, batch, meta -> Triple(driver, batch, meta) }
            .flatMap(
                BatchLogFunction(
                    barcode = barcode,
                    handler = this@LicenseScanBarcodeHandler
                )
            ).flatMap(
                BatchValidateFunction(
                    barcode = barcode,
                    handler = this@LicenseScanBarcodeHandler,
                    eventConsumer = eventConsumer
                )
            )
    }

    /**
     * Mirrors the batch path but validates against the delivery meta and skips the duplicate
     * check.
     */
    fun handleDeliveryBarcodeScan(
        barcode: ISBarcode,
        eventConsumer: (LicenseScanEvent) -> Unit = {}
    ): Observable<BarcodeHandlerResult> {
        // Without a current screen, the fallback is an empty Observable. The call then completes
        // with no logging, validation, analytics or result.
        return (optScreen.value?.let {
            Observable.zip(
                useCase.driverRepo.singleDriver().toObservable(),
                omega.meta<OmegaStateDelivery.MetaDelivery>()
            ) { driver, meta -> driver to meta }
        } ?: Observable.empty())
            .flatMap(
                DeliveryLogFunction(
                    barcode = barcode,
                    handler = this@LicenseScanBarcodeHandler
                )
            ).flatMap(
                DeliveryValidateFunction(
                    barcode = barcode,
                    handler = this@LicenseScanBarcodeHandler,
                    eventConsumer = eventConsumer
                )
            )
    }

    /**
     * The date of birth and the expiry are checked independently, and a null date is skipped.
     */
    private fun logIfSuspicious(data: IdentificationParsingData) {
        data.dob?.let {
            logIfSuspicious("scanMode: ${data.scanMode} dob", it)
        }
        data.expirationDate?.let {
            logIfSuspicious("scanMode: ${data.scanMode} expiry", it)
        }
    }

    companion object {
        /**
         * Warns when the parsed year falls outside 1900..2100, bounds included. For example, year
         * 1899 warns while 1900 and 2100 do not. The year is read with the default Calendar's time
         * zone. The !! requires teamTimberLoggers to have an entry for the code owner's team
         * whenever that team is set.
         */
        fun logIfSuspicious(tag: String, date: Date) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            if (year !in 1900..2100) {
                val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("LicenseScanBarcodeHandler")
                    .w("$tag year parsed is suspicious, year=$year")
            }
        }
    }

    /**
     * Underage is matched by type because it carries the legal age; the other results are compared
     * as single instances. The when has no else, so it must cover every result.
     */
    private fun toScanOutCome(result: BarcodeValidationResult): ScanOutcome {
        return when (result) {
            is BarcodeValidationResult.Underage -> ScanOutcome.UNDERAGE
            Duplicate -> ScanOutcome.DUPLICATE_ID
            MissingData -> ScanOutcome.FAILED_PARSE
            SelfScan -> ScanOutcome.SELF_SCAN
            Valid -> ScanOutcome.PASSED
        }
    }

    /**
     * Passes the driver, batch and meta triple through unchanged. Completable.fromAction runs the
     * enqueue action only when the chain is subscribed, and the triple is emitted only after that
     * action finishes. An exception in the action or in the !! becomes an onError.
     */
    private class BatchLogFunction(
        private val barcode: ISBarcode,
        private val handler: LicenseScanBarcodeHandler
    ) : Function<Triple<ISDriver, ISBatch, OmegaMeta>, Observable<Triple<ISDriver, ISBatch, OmegaMeta>>> {
        override fun apply(t: Triple<ISDriver, ISBatch, OmegaMeta>): Observable<Triple<ISDriver, ISBatch, OmegaMeta>> =
            with(t) {
                val parsedData = barcode.identificationParsingData!!
                handler.logIfSuspicious(parsedData)
                Completable.fromAction(
                    EnqueueLicenseScanWork(
                        handler.useCase.licenseScanWorkerApi,
                        handler.deliveryId,
                        parsedData
                    )
                ).andThen(Observable.just(t))
            }
    }

    /**
     * The delivery-path twin of BatchLogFunction. It enqueues the same work keyed by deliveryId
     * and re-emits the driver and meta pair unchanged.
     */
    private class DeliveryLogFunction(
        private val barcode: ISBarcode,
        private val handler: LicenseScanBarcodeHandler
    ) : Function<Pair<ISDriver, OmegaStateDelivery.MetaDelivery>, Observable<Pair<ISDriver, OmegaStateDelivery.MetaDelivery>>> {
        override fun apply(t: Pair<ISDriver, OmegaStateDelivery.MetaDelivery>): Observable<Pair<ISDriver, OmegaStateDelivery.MetaDelivery>> =
            with(t) {
                val parsedData = barcode.identificationParsingData!!
                handler.logIfSuspicious(parsedData)

                Completable.fromAction(
                    EnqueueLicenseScanWork(
                        handler.useCase.licenseScanWorkerApi,
                        handler.deliveryId,
                        parsedData
                    )
                ).andThen(Observable.just(t))
            }

    }

    /**
     * Picks the validation result for the batch path. The checks run in this order: underage,
     * self-scan, then duplicate or missing data. It then records an underage scan if needed and
     * hands off to BatchResultFunction.
     */
    private class BatchValidateFunction(
        private val barcode: ISBarcode,
        private val handler: LicenseScanBarcodeHandler,
        private val eventConsumer: (LicenseScanEvent) -> Unit
    ) : Function<Triple<ISDriver, ISBatch, OmegaMeta>, Observable<BarcodeHandlerResult>> {
        override fun apply(t: Triple<ISDriver, ISBatch, OmegaMeta>): Observable<BarcodeHandlerResult> {
            val (driver, batch, meta) = t
            val parsedData = barcode.identificationParsingData!!
            // first throws NoSuchElementException when the batch lacks this delivery, which fails
            // the chain with an error.
            val currentDelivery = batch.orderDeliveries.first { it.id == handler.deliveryId }

            // The meta is passed only when it is an OmegaMetaWithItemRestriction; any other meta
            // type is passed as null.
            val legalAge = handler.validator.ageUtil.getLegalAge(
                currentDelivery,
                meta as? OmegaMetaWithItemRestriction
            )

            // A null date of birth is only logged, never treated as underage. Such a scan falls
            // through to the self-scan and required-data checks.
            val result = parsedData.dob.also {
                if (it == null) {
                    val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Could not parse DOB for delivery ${currentDelivery.id}")
                }
            }.let {
                // if it's null, that's a different problem
                if (it != null && !it.isAtLeastOfAge(legalAge)) {
                    Underage(legalAge)
                } else if (LicenseScanValidator.isSelfScan(
                        identification = parsedData,
                        driver = driver
                    )
                ) {
                    SelfScan
                } else if (parsedData.hasRequiredScanData()) {
                    // same scan on multiple order deliveries
                    val deliveryUser =
                        batch.orderDeliveries.firstOrNull { it.id == this@BatchValidateFunction.handler.deliveryId }?.user?.id
                    val dup = batch.orderDeliveries
                        .filter { it.id != this@BatchValidateFunction.handler.deliveryId } // exclude this delivery
                        .filterNot { it.user?.id == deliveryUser } // exclude any delivery with same user
                        .any {
                            isScanSameAsAnotherUsingFullDob(
                                parsedData,
                                it.clientSettings.deliveryIdentification.name,
                                it.clientSettings.deliveryIdentification.dateOfBirth
                            )
                        }

                    // Duplicate means at least one remaining delivery has identification matching
                    // this scan by name and full date of birth.
                    if (dup) {
                        Duplicate
                    } else {
                        Valid
                    }
                } else {
                    MissingData
                }
            }

            return with(this@BatchValidateFunction.handler) {
                // The underage record is written only when the roulette allows blocking later
                // scans and the result is Underage. If that call fails, the chain errors and no
                // result or analytics event is produced.
                if (deliveryRoulette.canBlockSubsequentScan() && result is Underage) {
                    deliveryRepo.recordUnderAgeScanned(deliveryId).ignoreElement()
                } else Completable.complete()
            }
                .andThen(Observable.just(Unit))
                .flatMap(
                    BatchResultFunction(
                        handler = handler,
                        validationResult = result,
                        barcode = barcode,
                        driver = driver,
                        eventConsumer = eventConsumer,
                        delivery = currentDelivery,
                        identificationParsingData = parsedData
                    )
                )
        }
    }

    /**
     * Validates on the delivery screen using only the delivery meta. Unlike the batch path, it
     * never returns Duplicate, and it checks missing data after self-scan.
     */
    private class DeliveryValidateFunction(
        private val barcode: ISBarcode,
        private val handler: LicenseScanBarcodeHandler,
        private val eventConsumer: (LicenseScanEvent) -> Unit
    ) : Function<Pair<ISDriver, OmegaStateDelivery.MetaDelivery>, Observable<BarcodeHandlerResult>> {
        override fun apply(t: Pair<ISDriver, OmegaStateDelivery.MetaDelivery>): Observable<BarcodeHandlerResult> =
            with(t) {
                val parsedData = barcode.identificationParsingData!!

                // The legal age comes from the meta's item restriction details and falls back to 0
                // when there are none. Underage(0) can then only arise if isAtLeastOfAge rejects
                // an age of 0.
                val result = (this.second.itemRestrictionDetails?.getLegalAge() ?: 0).let { legalAge ->
                    parsedData.dob.also {
                        if (it == null) {
                            val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.w("Could not parse DOB")
                        }
                    }.let {
                        // if it's null, that's a different problem
                        if (it != null && !it.isAtLeastOfAge(legalAge)) {
                            Underage(legalAge)
                        } else if (LicenseScanValidator.isSelfScan(
                                identification = parsedData,
                                driver = first
                            )
                        ) {
                            SelfScan
                        } else if (!parsedData.hasRequiredScanData()) {
                            MissingData
                        } else {
                            Valid
                        }
                    }
                }

                // Uses the same rule as the batch path: record an underage scan only when the
                // roulette allows it, then emit Unit to continue.
                with(this@DeliveryValidateFunction.handler) {
                    if (deliveryRoulette.canBlockSubsequentScan() && result is Underage) {
                        deliveryRepo.recordUnderAgeScanned(deliveryId).ignoreElement()
                    } else Completable.complete()
                }
                    .andThen(Observable.just(Unit))
                    .flatMap(
                        DeliveryResultFunction(
                            handler = handler,
                            validationResult = result,
                            barcode = barcode,
                            driver = first,
                            eventConsumer = eventConsumer,
                            meta = this.second,
                            identificationParsingData = parsedData
                        )
                    )
            }
    }

    /**
     * Builds the final batch-path result. It transforms the raw scan with the transformer, reports
     * the restriction reasons and the outcome to analytics, then emits one BarcodeHandlerResult.
     */
    private class BatchResultFunction(
        private val handler: LicenseScanBarcodeHandler,
        private val validationResult: BarcodeValidationResult,
        private val barcode: ISBarcode,
        private val driver: ISDriver,
        private val eventConsumer: (LicenseScanEvent) -> Unit,
        private val delivery: ISOrderDelivery,
        private val identificationParsingData: IdentificationParsingData
    ) : Function<Unit, Observable<BarcodeHandlerResult>> {
        override fun apply(t: Unit): Observable<BarcodeHandlerResult> {
            with(handler) {
                val shouldUseBelritraParser = driver.shouldUseBelritraParser
                // eventConsumer is handed to the transformer, so any LicenseScanEvent the caller
                // receives comes from here.
                val scanResult = transformer.transformerScanResult(
                    result = validationResult,
                    scanResult = barcode,
                    isBelritraScan = shouldUseBelritraParser,
                    eventConsumer = eventConsumer
                )

                // fall back to the delivery's flags when it has no item restriction details
                val restrictionTypes = buildList<String> {
                    // Explicit restriction details take priority; the flags are consulted only
                    // when the details are null or empty.
                    if (delivery.itemRestrictionDetails.isNotEmptyNorNull()) {
                        addAll((delivery.itemRestrictionDetails ?: emptyList()).map { it.restrictedItemType })
                    } else {
                        // isRxDelivery is nullable, and only an explicit true adds "rx". Example:
                        // no details, Rx true, alcoholic true and no restricted OTC items give
                        // ["rx", "alcoholic"].
                        if (delivery.isRxDelivery == true) {
                            add("rx")
                        }
                        if (delivery.isAlcoholic) {
                            add("alcoholic")
                        }
                        if (delivery.hasRestrictedOtcItems) {
                            add("restrictedOtc")
                        }
                    }
                }

                // The event is tracked inside apply, so it fires once for each emission reaching
                // this step, before the result is emitted.
                analyticsApi.trackEvent(
                    StructuredEventScanId(
                        batchId = batchId,
                        deliveryId = deliveryId,
                        scanReasons = restrictionTypes,
                        scanOutcome = toScanOutCome(validationResult)
                    )
                )

                // The result pairs the transformed scan with the validation's analytics name, the
                // parsed data and the driver's Belritra flag.
                return Observable.just(
                    BarcodeHandlerResult(
                        scanResult,
                        validationResult.analyticsEventName(),
                        identificationParsingData,
                        driver.shouldUseBelritraParser
                    )
                )

            }
        }
    }

    /**
     * The delivery-path twin of BatchResultFunction. Its scan reasons come only from the meta's
     * restriction types and are empty when the meta has none; there is no fallback to delivery
     * flags.
     */
    private class DeliveryResultFunction(
        private val handler: LicenseScanBarcodeHandler,
        private val validationResult: BarcodeValidationResult,
        private val barcode: ISBarcode,
        private val driver: ISDriver,
        private val eventConsumer: (LicenseScanEvent) -> Unit,
        private val meta: OmegaStateDelivery.MetaDelivery,
        private val identificationParsingData: IdentificationParsingData
    ) : Function<Unit, Observable<BarcodeHandlerResult>> {
        override fun apply(t: Unit): Observable<BarcodeHandlerResult> {
            with(handler) {
                // Same transformation as the batch path, passing the driver's Belritra flag
                // directly.
                val scanResult = transformer.transformerScanResult(
                    result = validationResult,
                    scanResult = barcode,
                    isBelritraScan = driver.shouldUseBelritraParser,
                    eventConsumer = eventConsumer
                )

                // batchId and deliveryId come from the handler, not from the delivery meta.
                analyticsApi.trackEvent(
                    StructuredEventScanId(
                        batchId = batchId,
                        deliveryId = deliveryId,
                        scanReasons = meta.itemRestrictionDetails?.map { it.restrictedItemType }
                            ?: emptyList(),
                        scanOutcome = toScanOutCome(validationResult)
                    )
                )

                // The emitted result has the same shape as on the batch path, so callers need not
                // know which path ran.
                return Observable.just(
                    BarcodeHandlerResult(
                        scanResult,
                        validationResult.analyticsEventName(),
                        identificationParsingData,
                        driver.shouldUseBelritraParser
                    )
                )
            }
        }
    }
}
