/*
 * Posts certified-delivery identification params for one delivery as a queued job whose JSON holds
 * deliveryId and requestParams. executeWork turns each param value into a request body through
 * toString, sends the bodies through the certified endpoint and logs success or failure. The
 * delivery id also serves as the job id. The API dependency is fetched from CoreJobParent whenever
 * an instance is constructed, so that component must be registered before a job is built or
 * parsed.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.delivery.CertifiedDeliveryApi
import com.instacart.shopper.delivery.CertifiedDeliveryApiImpl
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
class PostCertifiedDeliveryIdentificationsServerTapeJob constructor(
    @Json(name = "deliveryId") val deliveryId: Long,
    @Json(name = "requestParams") val requestParams: Map<String, Any>
) : BaseJob {

  /**
   * Marked transient so it is left out of the JSON; the lookup runs again each time an instance is
   * constructed.
   */
  @Transient
  private val certifiedDeliveryRepoApi: CertifiedDeliveryApi =
      (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).certifiedDeliveryRepo()

  override fun executeWork(): Completable {

    // Empty params are logged as a warning but are still posted.
    if (requestParams.isEmpty()) {
      val team = Codeowner_librariespicking_jobs.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.w(
          IllegalArgumentException("patch certified delivery job ran without giving any params!"),
          "patch certified delivery job ran without giving any params!"
      )
    }
    return Single.just(requestParams)
        .flatMap { params: Map<String, Any> ->
          val certifiedDeliveryApi = certifiedDeliveryRepoApi as CertifiedDeliveryApiImpl
          // Each param value is sent as a plain request body part.
          val requestBodies = params.map { (key, value) -> key to value.toString().toRequestBody() }.toMap()
          certifiedDeliveryApi.certifiedEndpoint.postCertifiedDeliveryIdentifications(deliveryId, requestBodies)
        }
        .flatMapCompletable { result: ISResultCompleted ->
          Completable.fromAction {
            // A failed post is only logged, and the Completable still completes, so the job itself
            // does not fail.
            val successful = result.isSuccessful()
            val team = Codeowner_librariespicking_jobs.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            if (successful) {
              logger.i("certified delivery identification successfully posted for $deliveryId")
            } else {
              logger.w("certified delivery identification failed to post for $deliveryId with params  $requestParams")
            }
          }
        }
  }

  /**
   * Jobs for the same delivery share one id.
   */
  override fun getId(): Long = deliveryId
}
