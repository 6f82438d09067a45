/*
 * Wraps one media upload as a suspending function of a CoroutineScope, so a coroutine builder such
 * as rxCompletable can run it. The business entity and batch ids are read from the shared impl
 * each time it is invoked.
 */
package com.instacart.shopper.task.platform

import instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.Media

import kotlinx.coroutines.CoroutineScope

internal class SaveActionResultMediaAction(
    private val impl: TaskPlatformActionsServiceImpl,
    private val taskActionId: Long,
    private val media: Media,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. The call's return value is dropped, so callers learn only
     * whether the request completed or threw.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val request = AddPartnerActionResultMediaRequest(
            business_entity_id = impl.businessEntityId,
            task_action_id = taskActionId,
            media = media,
            batch_id = impl.batchId,
        )
        impl.partnerTasksService.AddPartnerActionResultMedia(request)
    }
}
