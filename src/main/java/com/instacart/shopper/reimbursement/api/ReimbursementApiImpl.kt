/*
 * Fetches reimbursement screens from a reimbursements service client, submits reimbursement
 * requests through it, and converts the service's response messages into the app's own list, form
 * and result models. Each public method runs its service call inside rxSingle on the injected
 * dispatcher, so callers receive an RxJava Single that emits the mapped model. Any exception from
 * the call or from the mapping, including a forced non-null check, becomes that Single's error.
 * The methods share no state beyond the two constructor values, so they can be called in any
 * order.
 */
package com.instacart.shopper.reimbursement.api

import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.Image
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsServiceApi
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the service client and the coroutine dispatcher that every request in this class runs on.
 */
class ReimbursementApiImpl(
    private val service: ReimbursementsServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Maps the landing response's sections and their rows into nested ReimbursementLandingList
     * models, copying each mapped list into an ArrayList.
     */
    fun getReimbursementList(): Single<ReimbursementLandingList> = rxSingle(ioDispatcher) {
        val response = service.GetReimbursementLanding(
            GetReimbursementLandingRequest()
        )
        // When empty_state_v2 is absent, emptyState falls back to a ReimbursementEmptyState with
        // blank title and description, so the model always has one.
        ReimbursementLandingList(
            title = response.title,
            header = response.header_,
            ctaText = response.cta_text,
            reimbursementSections = ArrayList(response.reimbursement_sections.map { section ->
                ReimbursementLandingList.ReimbursementSection(
                    title = section.title,
                    reimbursementRows = ArrayList(section.reimbursement_rows.map { reimbursement ->
                        ReimbursementLandingList.ReimbursementSection.ReimbursementRow(
                            orderDeliveryId = reimbursement.order_delivery_id,
                            logoUrl = reimbursement.logo_url,
                            leadingText = reimbursement.leading_text,
                            trailingText = reimbursement.trailing_text,
                            state = when (reimbursement.state) {
                                // Only three service states map to real values; any other value,
                                // such as an unset one, becomes ReimbursementState.UNKNOWN instead
                                // of failing.
                                GetReimbursementLandingResponse.ReimbursementSection.ReimbursementRow.State.STATE_CLICKABLE ->
                                    ReimbursementState.CLICKABLE
                                GetReimbursementLandingResponse.ReimbursementSection.ReimbursementRow.State.STATE_NON_CLICKABLE ->
                                    ReimbursementState.NON_CLICKABLE
                                GetReimbursementLandingResponse.ReimbursementSection.ReimbursementRow.State.STATE_REJECTED_CLICKABLE ->
                                    ReimbursementState.REJECTED_CLICKABLE
                                else -> ReimbursementState.UNKNOWN
                            }
                        )
                    })
                )
            }),
            emptyState = response.empty_state_v2?.let { ReimbursementEmptyState(it.title, it.description) } ?: ReimbursementEmptyState("", "")
        )
    }

    /**
     * Returns a Single of ReimbursementOrderList built from the order list response. A missing
     * empty_state is replaced by blank strings, the same way as on the landing list.
     */
    fun getOrderList() = rxSingle(ioDispatcher) {
        val response = service.GetReimbursementOrderList(
            GetReimbursementOrderListRequest()
        )
        ReimbursementOrderList(
            title = response.title,
            header = response.header_,
            footer = response.footer,
            orders = ArrayList(response.orders.map { row ->
                ReimbursementOrderRow(
                    orderDeliveryId = row.order_delivery_id,
                    logoUrl = row.logo_url,
                    leadingText = row.leading_text,
                    trailingText = row.trailing_text,
                    leadingContentText = row.leading_content_text
                )
            }),
            emptyState = response.empty_state?.let { ReimbursementEmptyState(it.title, it.description) } ?: ReimbursementEmptyState("", "")
        )
    }

    /**
     * Loads the form for one order delivery. Only the header info section and the amount edit
     * section may be absent. A missing order section, order, amount, photos or description
     * section, max photos alert or image preview text throws NullPointerException through !!, and
     * that exception fails the Single.
     */
    fun getReimbursementForm(orderDeliveryId: Long) = rxSingle(ioDispatcher) {
        val response = service.GetReimbursementForm(
            GetReimbursementFormRequest(order_delivery_id = orderDeliveryId)
        )

        val headerInfoSection = response.header_info_section?.let {
            // This when has no else branch, so as an expression it compiles only while it covers
            // every constant of the service's header state type.
            val state = when (it.state) {
                GetReimbursementFormResponse.HeaderInfoSection.State.STATE_IN_REVIEW -> ReimbursementRequestState.STATE_IN_REVIEW
                GetReimbursementFormResponse.HeaderInfoSection.State.STATE_REJECTED -> ReimbursementRequestState.STATE_REJECTED
                GetReimbursementFormResponse.HeaderInfoSection.State.STATE_UNKNOWN -> ReimbursementRequestState.STATE_UNKNOWN
            }

            ReimbursementFormResponse.HeaderInfoSection(
                title = it.title,
                subtitle = it.subtitle,
                state = state
            )
        }

        // headerInfoSection is passed through as-is, so the form model's header is null whenever
        // the response had none.
        ReimbursementFormResponse(
            title = response.title,
            headerInfoSection = headerInfoSection,
            orderSection = ReimbursementFormResponse.OrderSection(
                title = response.order_section!!.title,
                order = with(response.order_section!!.order!!) {
                    // Inside with, the unqualified names are read from the response's order,
                    // giving the same ReimbursementOrderRow shape that getOrderList produces.
                    ReimbursementOrderRow(
                        orderDeliveryId = order_delivery_id,
                        logoUrl = logo_url,
                        leadingText = leading_text,
                        trailingText = trailing_text,
                        leadingContentText = leading_content_text
                    )
                }
            ),

            amountSection = ReimbursementFormResponse.AmountSection(
                title = response.amount_section!!.title,
                value = response.amount_section!!.value_,
                trailingText = response.amount_section!!.trailing_text,
                editSection = response.amount_section!!.edit_section?.let { section ->
                    ReimbursementEditSection(
                        title = section.title,
                        subtitle = section.subtitle,
                        placeholderText = section.placeholder_text,
                        saveText = section.cta_text
                    )
                }
            ),
            photosSection = ReimbursementFormResponse.PhotosSection(
                title = response.photos_section!!.title,
                ctaText = response.photos_section!!.cta_text,
                footer = response.photos_section!!.footer,
                photoUrls = response.photos_section!!.photo_urls
            ),
            descriptionSection = ReimbursementFormResponse.DescriptionSection(
                maxChars = response.description_section!!.max_chars,
                title = response.description_section!!.title,
                placeholderText = response.description_section!!.placeholder_text,
                description = response.description_section!!.description
            ),
            ctaText = response.cta_text,
            alert = response.max_photos_alert!!.let {
                // The form's alert is built from max_photos_alert, which, going by its name, is
                // the alert for too many photos. Its title, description and button text carry over
                // unchanged.
                ReimbursementFormResponse.ReimbursementAlert(
                    title = it.title,
                    description = it.description,
                    ctaText = it.cta_text
                )
            },
            imagePreview = response.photos_section!!.image_preview_cta_text!!.let {
                // The preview texts come from within the photos section. The neutral text becomes
                // the secondary button and the detriment text becomes the detrimental button.
                ReimbursementFormResponse.ImagePreview(
                    secondaryButtonText = it.neutral_text,
                    detrimentalButtonText = it.detriment_text
                )
            }
        )
    }

    /**
     * Sends one reimbursement claim. amount is passed to amount_cents, so a value of 1250 is read
     * by the service as 1250 cents. Each ReimbursementImage contributes its data bytes to the
     * request.
     */
    fun submitReimbursement(
        description: String,
        orderDeliveryId: Long,
        amount: Long,
        images: List<ReimbursementImage>
    ) = rxSingle(ioDispatcher) {
        val response = service.SubmitReimbursement(
            SubmitReimbursementRequest(
                order_delivery_id = orderDeliveryId,
                amount_cents = amount,
                description = description,
                images = images.map {
                    // Every image is sent with the mime type image/jpeg, whatever its bytes
                    // actually hold.
                    Image(
                        data_ = it.data,
                        mime_type = "image/jpeg"
                    )
                }
            )
        )

        // Maps the service's confirmation title, description and button text for display after
        // submission.
        ReimbursementSubmitResponse(
            title = response.title,
            description = response.description,
            ctaText = response.cta_text
        )
    }
}
