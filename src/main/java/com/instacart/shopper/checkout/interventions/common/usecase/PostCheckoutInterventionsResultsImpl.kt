/*
 * Sends a shopper's chosen issue reason for a batch's items to the checkout interventions service
 * and turns the reply into a result the UI can use. post builds one request on the I/O dispatcher
 * and retries it with exponential backoff. It maps the reply's optional outro screen into an
 * OutroModel and turns any error into PostResult.Failure. It bumps a client monitoring counter for
 * success or error.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_interventions_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import dagger.Lazy
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueId
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueReason
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class PostCheckoutInterventionsResultsImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceProvider: Lazy<CheckoutInterventionsScreenServiceApi>,
  private val idsTransformer: IdsTransformerImpl,
  private val clientMonitoring: ClientMonitoringApi
) {
    /**
     * The service is resolved on first access, inside the first subscribed post, so building this
     * class doesn't create it.
     */
    private val service by lazy { serviceProvider.get() }

    /**
     * The returned Single doesn't signal errors; service, retry and mapping failures all arrive as
     * PostResult.Failure.
     */
    fun post(action: PostResultAction): Single<PostResult> {
        // rxSingle is cold, so each resubscription made by the retry below rebuilds the request
        // and calls the service again.
        return rxSingle(ioDispatcher) {
            // All item ids go into one ItemIssueReason; reasonTypeId and the free-form text may be
            // null.
            val request = PostItemIssueReasonRequest(
                batch_id = action.batchId,
                reasons = listOf(
                    ItemIssueReason(
                        items = action.itemsIds.map(::ItemIssueId),
                        reason_type_id = action.issueTypeId,
                        subreason_type_id = action.reasonTypeId,
                        free_form_text_reason = action.reasonFreeFormText
                    )
                )
            )
            // retryExponential is given 3 retries and an 8-second backoff cap; only the failures
            // left after those retries reach onErrorReturn.
            service.PostItemIssueReason(request)
        }
            .retryExponential(
                retryCount = 3,
                upperBoundForBackOffInSeconds = 8
            )
            .map<PostResult> { response ->
                clientMonitoring.increment("checkout.checkout_intervention.post_reason.success")
                // A response without outro_screen_details yields Success(null).
                PostResult.Success(response.outro_screen_details?.let { outro ->
                    require(outro.primary_action?.text != null) { "Internal error: Action text is missing" }
                    // The require above has already checked the primary action text, so the !! on
                    // buttonText can't fail here; a failed require ends up as Failure.
                    OutroModel(
                        centralImageUrl = outro.central_image_url,
                        title = outro.title?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) },
                        sections = outro.sections.mapNotNullTo(ArrayList()) { section ->
                            val itemList = section.item_list

                            // Sections without an item list are logged and dropped by
                            // mapNotNullTo. Null rows give an empty list, and rows whose toModel
                            // returns null are skipped.
                            if (itemList != null) {
                                OutroInstructionSectionModel(
                                    instructionHeader = itemList.header_?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) },
                                    instructions = itemList.rows?.mapNotNull { row ->
                                        row.toModel(idsTransformer)
                                    } ?: emptyList()
                                )
                            } else {
                                // Prefer the code owner's logger when one is registered
                                val team = Codeowner_sharedshopper_checkout_interventions_apiimpl.CODEOWNER
                                // If a team is registered but has no entry in teamTimberLoggers,
                                // the !! throws and the whole post returns Failure.
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e("Skipping section due to missing item list")
                                null
                            }
                        },
                        buttonText = outro.primary_action?.text?.toTextSpec()!!
                    )
                })
            }
            .onErrorReturn {
                // Reached when retries are used up or when mapping the response throws.
                clientMonitoring.increment("checkout.checkout_intervention.post_reason.error")
                PostResult.Failure(it)
            }
    }
}
