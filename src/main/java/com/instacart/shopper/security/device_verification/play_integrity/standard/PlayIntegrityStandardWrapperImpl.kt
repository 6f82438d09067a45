/*
 * Implements the wrapper with the Play Integrity SDK.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlayIntegrityStandardWrapperImpl(private val context: ContextThemeWrapper) :
    PlayIntegrityStandardWrapper {

  override fun prepareTokenProvider(
      onComplete: () -> Unit,
      onSuccess: (StandardIntegrityTokenProvider) -> Unit,
      onFailure: (Exception) -> Unit
  ) {
    // A new standard integrity manager is created from the application context on each call,
    // including every periodic refresh.
    val manager = IntegrityManagerFactory.createStandard(context.applicationContext)

    // The preparation uses the cloud project number parsed from the string below, and each SDK
    // listener forwards directly to the matching callback.
    manager
        .prepareIntegrityToken(
            PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber("000000000000".toLong())
                .build(),
        )
        .addOnSuccessListener { onSuccess(it) }
        .addOnFailureListener { onFailure(it) }
        .addOnCompleteListener { onComplete() }
  }

  /**
   * Tasks.await blocks for up to four seconds. It throws TimeoutException when that time runs out,
   * ExecutionException wrapping the task's failure, or InterruptedException, and it must not be
   * called on the main thread.
   */
  @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
  override fun token(
      request: StandardIntegrityTokenRequest,
      provider: StandardIntegrityTokenProvider
  ): StandardIntegrityToken =
      Tasks.await(
          provider.request(request),
          4,
          TimeUnit.SECONDS,
      )
}
