/*
 * Turns one outage-endpoint response into work that stores a new outage. The body becomes an
 * entity with blank defaults and a Verifiable built from concatenated fields plus the signature.
 * Only a successful response whose signature verifies and whose entity has a non-blank title or
 * message reaches the DAO. The insert runs on the IO scheduler only when select finds no matching
 * stored outage.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.data.health.serveroutage.ServerOutageResult
import com.instacart.shopper.network.security.Verifiable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

internal class ResponseToOutageCompletable(private val repository: ServerOutageRepositoryImpl): Function<Response<*>, Completable> {
    override fun apply(response: Response<*>): Completable {
        val responseBody = response.body() as ServerOutageResult?
        val serverOutage =
            responseBody?.let { outageResult ->
                ServerOutageEntity(
                    title = outageResult.title ?: "",
                    message = outageResult.message ?: "",
                    status = outageResult.level ?: ""
                )
            }
        // For example, title "" and message " " give false, so nothing is stored even when the
        // signature verifies.
        val hasValue = serverOutage != null &&
            (serverOutage.title.isNotBlank() || serverOutage.message.isNotBlank())
        // Missing timestamp and random parts become empty strings, while title, message and level
        // are appended as they are, so a null field adds the text null.
        val verifiable = responseBody?.let {
            Verifiable(
                data = (responseBody.timestampString?:"") +
                 (responseBody.random?:"") +
                 responseBody.title +
                 responseBody.message +
                 responseBody.level,
                sig = responseBody.sig
            )
        }
        return if (response.isSuccessful) {
            repository.signatureVerifier.verifyValidity(verifiable)
                .map { it && hasValue }
                .filter(ValidOutagePredicate)
                .flatMapCompletable {
                    // This assertion holds because hasValue is false whenever serverOutage is
                    // null, and false values are dropped by the filter above.
                    val outage = serverOutage!!
                    repository.run {
                        // Store the outage only when no identical one exists yet
                        soDao.select(outage)
                            .filter(IsOptionalEmptyPredicate)
                            .flatMapCompletable { Completable.fromAction { soDao.insert(outage) }.subscribeOn(Schedulers.io()) }
                    }
                }
        } else Completable.complete() // do nothing on failed requests
    }
}
