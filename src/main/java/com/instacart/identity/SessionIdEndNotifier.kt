/*
 * Turns the profiling end callback into a coroutine result. The continuation resumes with the
 * session ID when the status is OK and an ID is present, and with an exception when the result,
 * status or ID is missing or the status is any other value.
 */
package com.instacart.identity

import com.instacart.identity.profiling.ICErrorStatus
import com.instacart.identity.profiling.ICInvalidSessionID
import com.instacart.identity.profiling.ICInvalidSessionResult
import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * A continuation can be resumed only once.
 */
internal class SessionIdEndNotifier(private val continuation: CancellableContinuation<String>) : TMXEndNotifier {
  override fun complete(result: TMXProfilingHandle.Result?) {
    if (result == null || result.status == null) {
      continuation.resumeWithException(ICInvalidSessionResult())
      return
    }

    when (result.status) {
      TMXStatusCode.TMX_OK -> {
        if (result.sessionID != null) {
          continuation.resume(result.sessionID)
        } else {
          continuation.resumeWithException(ICInvalidSessionID())
        }
      }
      // Nothing is resumed here, so the caller stays suspended until a later callback or
      // cancellation.
      TMXStatusCode.TMX_NotYet -> {
        // no-op
      }
      else -> {
        continuation.resumeWithException(ICErrorStatus(result.status.desc))
      }
    }
  }
}
