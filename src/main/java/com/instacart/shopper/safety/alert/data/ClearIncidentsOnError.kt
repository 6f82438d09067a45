/*
 * Turns a polling failure into a Terminated result: the error becomes a reason string that
 * clearIncidents logs before deleting all stored incidents.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.rpc.NotFoundException
import com.instacart.shopper.rpc.RpcException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ClearIncidentsOnError(
  private val useCase: SafetyAlertPollingUseCase
) : Function<Throwable, Single<CacheResult>> {
  override fun apply(err: Throwable): Single<CacheResult> {
    val errorInfo = when {
      err is NotFoundException -> "no incidents found"
      (err is RpcException) && err.code == "method_not_allowed" -> "not in feature"
      err is RpcException -> "max retry limit"
      else -> "other error"
    }
    return useCase.clearIncidents(terminatedReason = errorInfo)
  }
}
