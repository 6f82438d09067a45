/*
 * Loads the assign-labels screen for one batch and delivery over RPC, maps the proto response into
 * BagPreparationScreenDetails, and sends label assignment updates back. Both methods wrap
 * suspending service calls in Rx types with rxSingle and rxCompletable on the IO dispatcher, so no
 * request is made until subscription. Both requests take their batch and delivery ids from the
 * same navigation data. During mapping, absent text fields are logged and replaced with empty
 * strings, while absent required navigation or a screen without order items ends the Single with
 * an error.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingSheet
import com.instacart.shopper.bag.staging.core.toBagStagingLocationType
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.core.toOrderItems
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.LabelAssignmentUpdate
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the RPC client and the id transformer for one screen instance; navigationData fixes the
 * batch and delivery ids sent by both requests.
 */
class BagPreparationProtoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: AssignLabelsScreenDetailsServiceApi,
    private val navigationData: BagPreparationNavigationData,
    private val idsTransformer: IdsTransformerImpl,
    private val computationScheduler: Scheduler
) {
    /**
     * Runs the RPC and mapping on the IO dispatcher when subscribed.
     */
    fun getScreenDetails(): Single<BagPreparationScreenDetails> = rxSingle(ioDispatcher) {
        val request = GetScreenDetailsRequest(
            batch_id = navigationData.batchId,
            order_delivery_id = navigationData.deliveryId,
        )
        // Suspends until the service answers; any exception thrown here or below ends the returned
        // Single with that error instead of emitting.
        val response = serviceApi.GetScreenDetails(request)

        // Set up validation scope for bag_staging
        val validator = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)

        val rank = idsTransformer.identifier(response.batch_rank)

        val title = response.title
        validator.logIfNullOrBlank(title, "Title")
        val subtitle = response.subtitle
        validator.logIfNullOrBlank(subtitle, "Subtitle")

        // The icon is null when any of the row, its icon wrapper or the inner icon is absent, and
        // it stays nullable in the row data.
        val labelsRowIcon = response.labels_to_assign_row?.icon?.icon?.let { icon ->
            IconTransformerImpl.internalIconSlot(icon)
        }
        val labelsRowTitle = response.labels_to_assign_row?.title
        validator.logIfNullOrBlank(labelsRowTitle, "Labels to assign row title")
        val labelsToAssignRowData = LabelsToAssignRowData(labelsRowIcon, labelsRowTitle ?: "")

        val changeLabelsText = response.change_labels_clickable_text?.text
        validator.logIfNullOrBlank(changeLabelsText, "Change labels button text")
        // The result is used as non-null right away, so a missing change-labels navigation stops
        // the mapping here.
        val changeLabelsNavigation =
            validator.requireNotNull(response.change_labels_clickable_text?.navigation, "Change labels navigation")
        val changeLabelsActionData = ChangeLabelsActionData(
            changeLabelsText ?: "",
            changeLabelsNavigation.toBagStagingNavigation()
        )

        // Map domain data
        val locationValidator = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
        // Location rows keep the response order; each row's name falls back to an empty string
        // after being logged under its own scope.
        val locationSections = response.location_rows.map { locationRow ->
            val locationType = locationRow.location_type.toBagStagingLocationType()
            val name = locationRow.name
            locationValidator.logIfNullOrBlank(name, "Location section name")
            LocationSectionData(
                locationType,
                name ?: "",
                locationRow.assigned_label_count,
                locationRow.items.toOrderItems()
            )
        }
        // Fails when no section has items, for example two rows with empty item lists, and also
        // when location_rows is empty, since none is true for an empty list.
        if (locationSections.none { it.orderItems.isNotEmpty() }) {
            throw RpcValidationException("At least one location section must have order items", "bag_staging")
        }
        // The sections are copied into a new ArrayList before they are paired with the total label
        // count from the response.
        val labelAssignmentData = BagPreparationScreenDetails.LabelAssignmentData(
            ArrayList(locationSections),
            response.total_labels_to_assign
        )

        val nextButtonText = response.next_button?.text
        validator.logIfNullOrBlank(nextButtonText, "Next button text")
        // Like the change-labels link, the next button needs navigation, while its text may fall
        // back to empty.
        val nextButtonNavigation = validator.requireNotNull(response.next_button?.navigation, "Next button navigation")
        val nextButton = BagStagingButton(
            nextButtonText ?: "",
            nextButtonNavigation.toBagStagingNavigation(),
            false
        )

        // The whole sheet may be absent; then every sheet text becomes an empty string and the
        // button navigations become null.
        val sheet = response.sheet
        val sheetTitle = sheet?.title
        validator.logIfNullOrBlank(sheetTitle, "Warning sheet title")
        val sheetDescription = sheet?.description
        validator.logIfNullOrBlank(sheetDescription, "Warning sheet description")
        val primaryText = sheet?.primary_button?.text
        validator.logIfNullOrBlank(primaryText, "Warning sheet primary button text")
        // The primary button's navigation is passed on as nullable without a not-null check.
        val primaryButton = BagStagingButton(
            primaryText ?: "",
            sheet?.primary_button?.navigation?.toBagStagingNavigation(),
            false
        )
        val secondaryText = sheet?.secondary_button?.text
        validator.logIfNullOrBlank(secondaryText, "Warning sheet secondary button text")
        val secondaryNavigation = sheet?.secondary_button?.navigation?.toBagStagingNavigation()
        validator.requireNotNull(secondaryNavigation, "Warning sheet secondary button navigation")
        val secondaryButton = BagStagingButton(secondaryText ?: "", secondaryNavigation, false)
        val warningSheet = BagStagingSheet(sheetTitle ?: "", sheetDescription ?: "", primaryButton, secondaryButton)

        // The back navigation is optional and is null when the response has no prev.
        val backButtonNavigation = response.prev?.toBagStagingNavigation()

        // As the last expression of the rxSingle block, this object is the value the Single emits.
        BagPreparationScreenDetails(
            rank,
            title ?: "",
            subtitle ?: "",
            labelsToAssignRowData,
            changeLabelsActionData,
            labelAssignmentData,
            nextButton,
            warningSheet,
            backButtonNavigation
        )
    }

    /**
     * Sends the updates as given, with no filtering or merging; completes once the RPC returns.
     */
    fun updateAssignedLabels(updates: List<LabelAssignmentUpdate>): Completable =
        rxCompletable(ioDispatcher) {
            val request = UpdateAssignedLabelsRequest(
                batch_id = navigationData.batchId,
                order_delivery_id = navigationData.deliveryId,
                updates = updates
            )
            // The response is ignored; the Completable completes when this call returns and errors
            // if it throws.
            serviceApi.UpdateAssignedLabels(request)
        }
}
