/*
 * Packages a bulk save of task action results as a suspending function that a coroutine builder
 * such as rxSingle can run. Each invocation builds a new request from the given results and the
 * impl's entity and batch ids. It returns the server response unchanged and does not log or catch
 * errors.
 */
package com.instacart.shopper.task.platform

import instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsResponse

import kotlinx.coroutines.CoroutineScope

internal class SaveBulkActionResultsAction(
    private val impl: TaskPlatformActionsServiceImpl,
    private val results: List<BulkSavePartnerActionResultsRequest.PartnerTaskActionWithResult>,
) : suspend (CoroutineScope) -> BulkSavePartnerActionResultsResponse {

    override suspend operator fun invoke(scope: CoroutineScope): BulkSavePartnerActionResultsResponse {
        val request = BulkSavePartnerActionResultsRequest(
            business_entity_id = impl.businessEntityId,
            task_actions_with_results = results,
            batch_id = impl.batchId,
        )
        return impl.partnerTasksService.BulkSavePartnerActionResults(request)
    }
}
