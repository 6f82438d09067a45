/*
 * Defines the two Play Integrity standard SDK steps the manager depends on: an asynchronous
 * preparation that reports through callbacks, and a token request that blocks and throws the
 * declared exceptions.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

// Wraps the Play Integrity standard SDK calls
interface PlayIntegrityStandardWrapper {

  /**
   * Returns at once; onSuccess or onFailure, and then onComplete, report the result later.
   */
  fun prepareTokenProvider(
      onComplete: () -> Unit,
      onSuccess: (StandardIntegrityTokenProvider) -> Unit,
      onFailure: (Exception) -> Unit,
  )

  @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
  fun token(
      request: StandardIntegrityTokenRequest,
      provider: StandardIntegrityTokenProvider,
  ): StandardIntegrityToken
}
