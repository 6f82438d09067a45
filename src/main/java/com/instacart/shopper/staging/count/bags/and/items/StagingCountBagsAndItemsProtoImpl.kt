/*
 * Loads the count-bags-and-items screen from a remote service, maps the response to
 * StagingCountBagsAndItemsScreenDetails, and sends updated packaging counts back. Both calls use
 * the batch and delivery ids from bagStagingSingleOrderParams and run on ioDispatcher. Required
 * response fields go through ValidationScope checks. Optional text fields are logged when missing
 * and replaced with empty strings.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.toBagStagingDelayedEffectSheetSpec
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingTypeCount
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountRequest
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds the service client and the order ids shared by both requests. idsTransformer converts the
 * batch rank and the rich label text from the response.
 */
class StagingCountBagsAndItemsProtoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: CountItemsScreenDetailsServiceApi,
    private val bagStagingSingleOrderParams: BagStagingSingleOrderParams,
    private val idsTransformer: IdsTransformerImpl,
    private val computationScheduler: Scheduler
) {

    /**
     * Runs the request and all the mapping on ioDispatcher. Any validation exception propagates
     * out of this suspend call to the caller.
     */
    suspend fun getScreenDetails(): StagingCountBagsAndItemsScreenDetails = withContext(ioDispatcher) {
        val request = GetScreenDetailsRequest(
            batch_id = bagStagingSingleOrderParams.batchId,
            order_delivery_id = bagStagingSingleOrderParams.deliveryId
        )

        val response = serviceApi.GetScreenDetails(request)

        val validator = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)

        // The next button and its navigation are required, and their results are used as non-null
        // values. The text fields below fall back to "" instead.
        val nextButton = validator.requireNotNull(response.next_button, "Next button")
        val nextNavigation = validator.requireNotNull(nextButton.navigation, "Next button navigation")

        val batchRank = idsTransformer.identifier(response.batch_rank)
        val screenTitle = response.title
        validator.logIfNullOrBlank(screenTitle, "Screen title")
        // A missing title is logged, not fatal. Null becomes an empty string, and a blank value
        // passes through unchanged.
        val title = screenTitle ?: ""
        val screenDescription = response.description
        validator.logIfNullOrBlank(screenDescription, "Screen description")
        val description = screenDescription ?: ""
        val screenImage = response.image
        validator.logIfNullOrBlank(screenImage, "Screen image")
        val image = screenImage ?: ""
        val packagingCategories = response.packaging_categories
        // The list is checked for emptiness before any category is mapped.
        validator.requireNotEmpty("Packaging categories", packagingCategories)
        // Category names are logged through a second scope with the same tag and class name,
        // separate from validator.
        val localValidator = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)

        val categories = packagingCategories.map {
            val categoryName = it.name
            PackagingCategory(
                when (it.type) {
                    PackagingType.PACKAGING_TYPE_BAG -> com.instacart.shopper.staging.count.bags.and.items.PackagingType.BAG
                    PackagingType.PACKAGING_TYPE_BIN -> com.instacart.shopper.staging.count.bags.and.items.PackagingType.BIN
                    PackagingType.PACKAGING_TYPE_UNBAGGED -> com.instacart.shopper.staging.count.bags.and.items.PackagingType.UNBAGGED
                    PackagingType.PACKAGING_TYPE_UNKNOWN -> throw RpcValidationException(
                        "Packaging type cannot be UNKNOWN",
                        "bag_staging"
                    )
                },
                run {
                    localValidator.logIfNullOrBlank(categoryName, "Category name")
                    categoryName ?: ""
                },
                it.count,
                it.count,
                it.max_count
            )
        }

        val buttonText = nextButton.text
        validator.logIfNullOrBlank(buttonText, "Next button text")
        val nextButtonText = buttonText ?: ""
        val nextNavigationRoute = nextNavigation.toBagStagingNavigation()

        // The button is built with the literal false as its third argument.
        val nextNavigationButton = BagStagingButton(
            nextButtonText,
            nextNavigationRoute,
            false
        )

        // label_print_code_generated is passed through as received.
        val labelsPrintCode = response.label_print_code_generated
        // The sheet and the previous navigation are both optional and stay null in the result when
        // absent. Only a missing previous route is logged.
        val sheetSpec = response.sheet?.toBagStagingDelayedEffectSheetSpec()
        val previousNavigationRoute = response.prev?.toBagStagingNavigation()
        validator.logIfNull(previousNavigationRoute, "Previous navigation")
        // The labels row is optional, but once it is present its label1 text is required. A
        // missing icon anywhere in the image chain leaves imageIcon null.
        val labelsAssignedRow = response.labels_to_assign_row?.let { labelsAssignedRow ->
            val imageIcon = labelsAssignedRow.image?.icon?.icon?.let { IconTransformerImpl.internalIconSlot(it) }
            val labelText = validator.requireNotNull(labelsAssignedRow.label1, "Labels assigned text")
            LabelsAssignedRow(
                imageIcon,
                toRichTextSpec(labelText, idsTransformer, null),
            )
        }

        // The arguments are positional. The two literal false values fill the fields between
        // sheetSpec and previousNavigationRoute.
        StagingCountBagsAndItemsScreenDetails(
            batchRank,
            title,
            description,
            image,
            categories,
            nextNavigationButton,
            labelsPrintCode,
            sheetSpec,
            false,
            false,
            previousNavigationRoute,
            labelsAssignedRow
        )
    }

    /**
     * Sends all the given counts for the same batch and delivery in one request. The response is
     * not read, so success means only that no exception was thrown.
     */
    suspend fun updatePackagingCount(packagingTypeCounts: List<PackagingTypeCount>): Unit = withContext(ioDispatcher) {
        val request = UpdatePackagingCountRequest(
            batch_id = bagStagingSingleOrderParams.batchId,
            order_delivery_id = bagStagingSingleOrderParams.deliveryId,
            packaging_type_counts = packagingTypeCounts
        )
        serviceApi.UpdatePackagingCount(request)
    }

}
