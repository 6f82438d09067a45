/*
 * Calls GetIncidents with an empty request through retryExponential, capped at 5 attempts and a
 * 30-second interval.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.rpc.NotFoundException
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsRequest
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsResponse

internal suspend fun SafetyAlertPollingUseCase.getLatestIncidentsWithRetry(): GetIncidentsResponse {
  // shouldRetry is false for NotFoundException and method_not_allowed, the two errors
  // ClearIncidentsOnError names specifically.
  return retryExponential(maxAttempts = 5, maxIntervalSecs = 30, shouldRetry = {
    !(it is NotFoundException || it is RpcException && it.code == "method_not_allowed")
  }) { service.GetIncidents(GetIncidentsRequest()) }
}
