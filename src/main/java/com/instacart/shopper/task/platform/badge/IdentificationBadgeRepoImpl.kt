/*
 * Fetches the identification badge for the injected batch id from the partner tasks service and
 * maps the response into a Badge. The returned Single retries with exponential backoff, caches its
 * outcome for later subscribers to that same Single, and logs any failure as a warning.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class IdentificationBadgeRepoImpl @Inject constructor(
    @Named("batch_id") private val batchId: Long,
    private val partnerTasksService: PartnerTasksServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : IdentificationBadgeRepo {

    /**
     * rxSingle starts the suspend call on ioCoroutineDispatcher only when the Single is
     * subscribed, and each call to this method builds a new Single with its own cache.
     */
    override fun getBatchIdentificationBadge(): Single<Badge> = rxSingle(ioCoroutineDispatcher) {
        val response = partnerTasksService.GetBatchIdentificationBadge(
            GetBatchIdentificationBadgeRequest(
                batch_id = batchId
            )
        )

        // The response badge may be absent; the safe calls then give a Badge with every field null
        // instead of failing.
        with(response.identification_badge) {
            Badge(
                this?.badge_display_name,
                this?.identity_name,
                this?.work_title,
                this?.avatar_url,
                this?.badge_text,
                this?.company_logo_url
            )
        }

    }.retryExponential()
        .cache()
        .doOnError { throwable ->
            // Log through the owning team's logger when one is registered
            val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(throwable, "TaskPlatform: GetBatchIdentificationBadge request failed")
        }
}
