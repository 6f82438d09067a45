/*
 * Derives commando mode from stored commando records and a developer override flag, and uses that
 * mode when a batch starts. A record counts only if its signature verifies. The result is merged
 * with the override flag, and repeated values are dropped.
 */
package com.instacart.shopper.commando

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import com.instacart.shopper.network.security.SignatureVerifierImpl
import com.instacart.shopper.network.security.Verifiable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

class CommandoApiImpl constructor(
  val commandoReposApi: CommandoReposApiImpl,
  val signatureVerifier: SignatureVerifierImpl,
  val workManager: WorkManagerImpl,
  val developerFlags: DeveloperFlags
) : CommandoApi {

  override fun commandoModeEnabledStream(): Observable<ISOptional<Date>> {
    return Observable.combineLatest(
      commandoReposApi.stream().flatMapSingle { commando ->
        if (!commando.random.isNullOrBlank() &&
          !commando.sig.isNullOrBlank() &&
          !commando.timestampString.isNullOrBlank() &&
          commando.timestamp != null
        ) {
          // The signed message is timestampString followed directly by random, so "T" and "R" give
          // "TR".
          signatureVerifier.verifyValidity(
            Verifiable(
              "${commando.timestampString}${commando.random.orEmpty()}",
              commando.sig!!
            )
          ).map { isValidSignature ->
            if (isValidSignature) {
              ISOptional(commando.timestamp)
            } else {
              ISOptional<Date>(null)
            }
          }
        } else {
          // A missing or blank field gives an empty optional without calling the verifier.
          Single.just(ISOptional<Date>(null))
        }
      },
      developerFlags.forceCommandoMode
    ) { isCommandoMode, forceEnableCommandoMode ->
      if (forceEnableCommandoMode && !isCommandoMode.isPresent) {
        // The override fills in the current time only when no verified timestamp exists; otherwise
        // the verified value passes through unchanged.
        ISOptional(Date())
      } else {
        isCommandoMode
      }
    }.distinctUntilChanged()
  }

  override fun sendBatchStarted(): Completable {
    // Only the first value is used, and the worker is told whether commando mode is on at that
    // moment.
    return commandoModeEnabledStream()
      .firstOrError()
      .flatMapCompletable { isCommandoModeEnabled ->
        CommandoPeriodicWorker.start(workManager, isCommandoModeEnabled.isPresent())
      }
  }
}
