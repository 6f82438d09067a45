/*
 * Fetches the organize-items screen details for one batch and delivery over RPC and maps the proto
 * response into StagingOrganizeItemsScreenDetails. Required fields go through requireNotNull.
 * Display fields are only checked through a ValidationScope and fall back to an empty string, null
 * or the mapped list. The IDs transformer converts identifiers and rich text during the mapping.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.toBagStagingLocationType
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.core.toOrderItems
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StagingOrganizeItemsProtoImpl(
    internal val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: OrganizeItemsScreenDetailsServiceApi,
    private val bagStagingSingleOrderParams: BagStagingSingleOrderParams,
    private val idsTransformer: IdsTransformerImpl,
    internal val computationScheduler: Scheduler) {

    /**
     * The whole call, both the RPC and the mapping, runs on ioDispatcher, and callers suspend
     * until it finishes.
     */
    suspend operator fun invoke(): StagingOrganizeItemsScreenDetails = withContext(ioDispatcher) {
        serviceApi.GetScreenDetails(
            GetScreenDetailsRequest(
                batch_id = bagStagingSingleOrderParams.batchId,
                order_delivery_id = bagStagingSingleOrderParams.deliveryId)
        ).let { response ->
            with(idsTransformer) {
                // This scope tags screen-level checks with the bag_staging context and the
                // response class name.
                val validationScope = ValidationScope(
                    context = "bag_staging",
                    rpcResponseClassName = GetScreenDetailsResponse::class.java.name)

                // The next button is required, and its text and navigation are checked further
                // below.
                val nextButton = validationScope.requireNotNull(response.next_button, "Next button")
                val batchRank = identifier(response.batch_rank)
                // A null or blank title is reported to the scope; a null title becomes an empty
                // string, while a blank one is kept as is.
                val title = response.title.also { validationScope.logIfNullOrBlank(it, "Screen title") } ?: ""
                // A missing description stays null, and the next line only reports it.
                val description = response.description?.toRichTextSpec(idsTransformer, null)
                validationScope.logIfNull(description, "Screen description")
                // Row fields are checked through a separate scope with the same context, and each
                // row falls back to empty strings when its name or count is null.
                val locations = ValidationScope(
                    context = "bag_staging",
                    rpcResponseClassName = GetScreenDetailsResponse::class.java.name
                ).let { scope ->
                    response.location_rows.map {
                        StagingOrganizeItemsScreenDetails.LocationRow(
                            locationType = it.location_type.toBagStagingLocationType(),
                            name = it.name.also { name -> scope.logIfNullOrBlank(name, "Location section name") } ?: "",
                            totalItemCount = it.total_item_count.also { count -> scope.logIfNullOrBlank(count, "Location section item count") } ?: "",
                            orderItems = it.order_items.toOrderItems().also { items -> scope.logIfEmpty("Order items", items) }
                        )
                    }
                }.also {
                    // An empty location_rows list still produces an empty list and is only
                    // reported.
                    validationScope.logIfEmpty("Location rows", it)
                }
                val nextButtonSpec = nextButton.let {
                    val title = it.text.also { text -> validationScope.logIfNullOrBlank(text, "Next button text") } ?: ""
                    // Unlike the text, the button's navigation is required rather than just
                    // reported.
                    val navigationProto = validationScope.requireNotNull(it.navigation, "Next button navigation")
                    val navigation = navigationProto.toBagStagingNavigation()
                    BagStagingButton(title, navigation, false)
                }
                StagingOrganizeItemsScreenDetails(
                    batchRank = batchRank,
                    title = title,
                    description = description,
                    locationRows = locations,
                    nextButton = nextButtonSpec,
                    prevNavigation = response.prev?.toBagStagingNavigation()
                )
            }
        }
    }
}
