/*
 * Maps an RpcException's HTTP code to an error-condition label. It then logs a warning through the
 * jobs team's logger and tracks one analytics event that carries the HTTP code, the RPC code and
 * the message.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcException

fun AnalyticsApi.logAnalyticsEvent(
    eventName: String,
    rpcError: RpcException
) {
    val errorCode = rpcError.httpCode
    // Example: 404 gives the non-retryable label, 422 the batch-nuke label, and any unlisted code
    // such as 502 falls to the other-error label.
    val errorCondition = when (errorCode) {
        400, 401, 403, 404 -> "failed_to_load_due_to_non_retryable_error"
        409 -> "failed_to_load_due_to_validation_error"
        422 -> "failed_to_load_due_to_batch_nuke"
        500 -> "failed_to_load_due_to_internal_error"
        else -> "failed_to_load_due_to_other_error"
    }
    val properties = mapOf(
        "error_http_code" to errorCode,
        "error_rpc_code" to rpcError.code,
        "error_message" to rpcError.rpcErrorMessage()
    )
    val loadAddItemsAppliedEvent = AnalyticsEvent(eventName, errorCondition, properties)

    // Use the owning team's logger when one is registered.
    val team = Codeowner_librariespicking_jobs.CODEOWNER
    // Falls back to TimberLogger when no codeowner is set.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(rpcError, "Error in $eventName: $errorCondition")
    track(loadAddItemsAppliedEvent)
}
