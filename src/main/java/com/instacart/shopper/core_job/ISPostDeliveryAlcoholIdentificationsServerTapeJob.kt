/*
 * Runs as a background job that loads one delivery, builds its alcohol-identification request
 * parameters and posts them. If the delivery is not found, or if building the parameters throws,
 * the job fails with UnrecoverableJobException. After the post succeeds, a suspect date of birth
 * is logged, but the job still completes.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.core.errors.UnrecoverableJobException
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@JsonClass(generateAdapter = true)
class ISPostDeliveryAlcoholIdentificationsServerTapeJob(
    @Json(name = "deliveryId") val deliveryId: Long,
) : BaseJob {
    override fun getId(): Long {
        return deliveryId
    }

    @Transient val orderDeliveryRepoApi: OrderDeliveryApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).deliveryRepo()

    /**
     * deliveryOnce yields an option, and an empty option becomes an error carrying the delivery
     * id.
     */
    override fun executeWork(): Completable =
        orderDeliveryRepoApi.deliveryOnce(deliveryId)
            .flatMapCompletable { option ->
                val delivery = option.value ?: return@flatMapCompletable Completable.error(
                    UnrecoverableJobException(IllegalArgumentException("delivery lookup failed for $deliveryId")))
                // Any exception from the parameter builder is wrapped as unrecoverable and is not
                // rethrown.
                val requestParams = try {
                    getRequestParamsForAlcoholIdentifications(delivery, "alcohol")
                } catch (ex: Exception) {
                    return@flatMapCompletable Completable.error(UnrecoverableJobException(ex))
                }
                // An empty map is only logged, and the post below is still sent with it.
                if (requestParams.isEmpty()) {
                    val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                    // The team logger is used when the code owner is set, and the !! throws if
                    // teamTimberLoggers has no entry for that team.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.a("post delivery alcohol id job attempted without any params!")
                }
                // The post result value is discarded, and only its success or failure moves the
                // chain on.
                return@flatMapCompletable Single
                    .just(requestParams)
                    .flatMap { params ->
                        orderDeliveryRepoApi.postDeliveryAlcoholIdentifications(delivery.id, params as Map<String, Any>)
                    }
                    .flatMapCompletable {
                        // This check runs only after a successful post. The date of birth read
                        // here comes from the same delivery that was loaded at the start.
                        if (DateExt.isSuspectDob(delivery.clientSettings.deliveryIdentification.dateOfBirth)) {
                            val dateOfBirth = delivery.clientSettings.deliveryIdentification.dateOfBirth
                            val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e("[FUL-46466-3] suspect dob job fired" +
                                    " $dateOfBirth")
                        }
                        Completable.complete()
                    }
            }
}
