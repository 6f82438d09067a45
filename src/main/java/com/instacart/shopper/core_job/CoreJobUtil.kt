/*
 * Builds the request parameter maps that delivery jobs send, one for alcohol ID verification and
 * one for patching a delivery. Values come from the delivery's clientSettings and the batch. Each
 * optional value is added only when present, and dates are formatted as yyyy-MM-dd. The ID builder
 * logs and then throws when name or date of birth is missing. The patch builder only warns on an
 * empty map, and skips even that when skipJobOnEmptyParams says an empty map is expected for the
 * workflow state.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.simpleLog
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.util.Date
import java.util.Locale

/**
 * A US locale keeps the output the same whatever the device locale, so 5 March 1990 becomes
 * "1990-03-05". A null date gives null.
 */
internal fun Date?.convertDate(): String? {
    return this?.toStringFormat("yyyy-MM-dd", locale = Locale.US)
}

/**
 * Returns name, date_of_birth, date_of_expiration, signature_path, country, state, id_number and
 * id_type for each value that is present. It throws IllegalArgumentException when name or
 * date_of_birth ends up absent.
 */
internal fun getRequestParamsForAlcoholIdentifications(
    delivery: ISOrderDelivery,
    jobClassName: String
): HashMap<String, Any?> {
    // These snapshots feed only the diagnostic message used when the name is missing.
    val deliveryId = delivery.id
    val steps = delivery.clientSettings.instructSteps
        .simpleLog()
    val nonRefundedOrderItems = delivery.nonRefundedOrderItems
        .size
    // all() is true on an empty list, so a delivery with no order items reports allItemsRefunded
    // as true.
    val allItemsRefunded = delivery.orderItems
        .all { it.status == ISOrderItem.OrderItemStatus.TO_REFUND }
    val needsAgeCheck = delivery.needsAgeCheck
    val needsIdValidation = delivery.needsIdValidation
    val certified = delivery.certifiedDelivery
    val shouldTriggerDiscardOrderFlow = delivery.shouldTriggerDiscardOrderFlow
    val itemRestrictionDetails = delivery.itemRestrictionDetails
    val hasConfirmedArrival = delivery.clientSettings.hasConfirmedArrival
    val hasSubmittedAlcoholForm = delivery.clientSettings.hasSubmittedAlcoholForm
    // The job class name and " hasDeliveryRpc: true" are added to the end of the text.
    val logMessage = buildString {
        val base = buildString {
            append("DeliveryId: ")
            append(deliveryId)
            append(". Steps: ")
            append(steps)
            append(" nonRefundedOrderItems: ")
            append(nonRefundedOrderItems)
            append(" allItemsRefunded: ")
            append(allItemsRefunded)
        }
        append(base)
        append(" needsAgeCheck: ")
        append(needsAgeCheck)
        append(" - needsIdValidation: ")
        append(needsIdValidation)
        append(" certified: ")
        append(certified)

        append(" shouldTriggerDiscardOrderFlow: ")
        append(shouldTriggerDiscardOrderFlow)

        append(" itemRestrictionDetails: ")
        append(itemRestrictionDetails)

        append(" hasConfirmedArrival: ")
        append(hasConfirmedArrival)

        append(" hasSubmittedAlcoholForm: ")
        append(hasSubmittedAlcoholForm)
    }.plus(" $jobClassName hasDeliveryRpc: true")

    val params: HashMap<String, Any?> = hashMapOf()

    // A missing name is only logged at info level here. The throw comes later, at the
    // required-param check.
    delivery.clientSettings.deliveryIdentification.name?.let { name ->
        params["name"] = name
    } ?: run {
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.i("Missing deliveryRecipientName, $logMessage")
    }

    delivery.clientSettings
        .deliveryIdentification
        .dateOfBirth
        .convertDate().let {
            if (it.isNotEmptyNorNull()) {
                // A null date of birth leaves this key out, and that makes the later check throw.
                params["date_of_birth"] = it
            }
        }

    delivery.clientSettings
        .deliveryIdentification
        .dateOfExpiration
        .convertDate().let {
            if (it.isNotEmptyNorNull()) {
                params["date_of_expiration"] = it
            }
        }

    delivery.clientSettings.deliverySignatureFilePath?.let { filePath ->
        params["signature_path"] = filePath
    }

    // A set country overrides countryString
    delivery.clientSettings.deliveryIdentification.countryString?.let { countryString ->
        params["country"] = countryString
    }
    // The ISO two-letter code of the country replaces any countryString value written just above.
    delivery.clientSettings.deliveryIdentification.country?.let { country ->
        params["country"] = country.iso2Code
    }
    delivery.clientSettings.deliveryIdentification.state?.let { state ->
        params["state"] = state
    }
    delivery.clientSettings.deliveryIdentification.idNumber?.let { idNumber ->
        params["id_number"] = idNumber
    }
    delivery.clientSettings.deliveryIdentification.idType?.let { idType ->
        params["id_type"] = idType
    }

    // Both name and date of birth are required. The log records the params and steps, then the
    // exception names the job class.
    if (params["name"] == null || params["date_of_birth"] == null) {
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(buildString {
            append("Alcohol ID request is missing required param. Params = ")
            append(params)
            append(" \nDeliveryId: ")
            append(delivery.id)
            append(". Steps: ")
            append(delivery.clientSettings.instructSteps.simpleLog())
        })
        throw IllegalArgumentException("$jobClassName id job attempted without name or DOB")
    }
    return params
}

/**
 * Builds the patch body. Dates use the keys license_date_of_birth and license_expiration here, not
 * the ID request keys. An explicit updatedWarehouseLocationId takes priority over the batch's
 * warehouse location.
 */
internal fun getRequestParamsForPatch(
    batch: ISBatch,
    delivery: ISOrderDelivery,
    state: ISWorkflow.ISWorkflowState,
    updatedWarehouseLocationId: Long?,
    unavailableItems: Map<String, Any?> = emptyMap(),
    receiptCheckerFactory: ISReceiptCheckerApi.Factory? = null,
): HashMap<String, Any?> {
    val params: HashMap<String, Any?> = hashMapOf()
    val settings = delivery.clientSettings

    delivery.numOfBags?.let {
        // The bag count is sent as an Int.
        params["num_of_bags"] = it.toInt()
    }
    if (delivery.receiptId.isNotEmptyNorNull()) {
        params["receipt_id"] = delivery.receiptId!!
    }

    settings.deliveryIdentification.name?.let { name ->
        params["name"] = name
    }

    settings.deliveryIdentification.dateOfBirth
        .convertDate().let {
            if (it.isNotEmptyNorNull()) {
                params["license_date_of_birth"] = it
            }
        }

    settings.deliveryIdentification.dateOfExpiration
        .convertDate().let {
            if (it.isNotEmptyNorNull()) {
                params["license_expiration"] = it
            }
        }

    settings.deliverySignatureFilePath?.let { filePath ->
        params["signature_path"] = filePath
    }

    (updatedWarehouseLocationId ?: batch.warehouseLocation?.id)?.let { location ->
        params["warehouse_location_id"] = location
    }

    // unavailableItems goes in last, so any of its keys that match a key set above replace that
    // value.
    params.putAll(unavailableItems)

    // skipJobOnEmptyParams runs only when the map is empty. Either way, the empty map is still
    // returned, and this only logs a warning.
    if (params.isEmpty() && !skipJobOnEmptyParams(
            batch = batch,
            delivery = delivery,
            state = state,
            receiptCheckerFactory = receiptCheckerFactory,
        )
    ) {
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(
            IllegalArgumentException("patch delivery job attempted without any params!"),
            "patch delivery job attempted without any params!"
        )
    }
    return params
}

/**
 * Certain state -> param combos we expect to receive empty params, and we should skip
 * the log / error flow since it's expected.
 */
internal fun skipJobOnEmptyParams(
    batch: ISBatch,
    delivery: ISOrderDelivery,
    state: ISWorkflow.ISWorkflowState,
    receiptCheckerFactory: ISReceiptCheckerApi.Factory?,
): Boolean {
    // Only receipt_sanity_check can return true, and every other state reports the empty map as
    // unexpected.
    return when (state) {
        ISWorkflow.ISWorkflowState.receipt_sanity_check -> {
            // Skip when neither a bag fee nor a receipt id is required.
            when {
                // With no factory, the empty params cannot be judged, so they are treated as
                // unexpected.
                receiptCheckerFactory == null -> {
                    return false
                }
                else -> {
                    val receiptChecker = receiptCheckerFactory.create(batch, delivery)
                    // A missing warehouse location counts as a zero fee. With a null fee rate,
                    // requiresReceiptId true and hasNoReceipt true, the result is 0 <= 0 and
                    // !(true && false), so true and the job is skipped. A rate of 25 gives false.
                    return (receiptChecker.batch.warehouseLocation?.bagFeeRateCents ?: 0) <= 0 &&
                            !(receiptChecker.delivery.requiresReceiptId &&
                                    !receiptChecker.delivery.hasNoReceipt)
                }
            }
        }
        else -> false
    }
}
