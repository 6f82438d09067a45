/*
 * Contract for device profiling. Each call returns a subject that emits a Result with an optional
 * session id and status.
 */
package com.instacart.shopper.security.profiling

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface DeviceProfiler {
  data class Result(
    val sessionId: String? = null,
    val status: String? = null,
  )

  fun profileDevice(customAttributes: List<Map<String, String>>): BehaviorSubject<Result>
}
