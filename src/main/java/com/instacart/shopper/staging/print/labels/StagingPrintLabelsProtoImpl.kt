/*
 * Fetches the print labels screen details for one batch and delivery, then maps the response into
 * a StagingPrintLabelsScreenDetails. A single suspend invoke does the request and all mapping on
 * the injected I/O dispatcher. Optional response fields go through logIfNull or logIfNullOrBlank
 * and fall back to null or an empty string. The change labels navigation, the button and its
 * navigation, and the label print code go through requireNotNull or requireNotNullOrBlank, whose
 * results are used as non-null.
 */
package com.instacart.shopper.staging.print.labels

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.toBagStagingDelayedEffectSheetSpec
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.composite_text.toPlainString
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsScreenDetailsServiceApi
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StagingPrintLabelsProtoImpl constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: PrintLabelsScreenDetailsServiceApi,
    private val idsTransformer: IdsTransformerImpl,
    private val params: BagStagingSingleOrderParams,
    private val computationScheduler: Scheduler,
) {
    /**
     * Must be called from a coroutine, and withContext runs both the service call and the mapping
     * on ioDispatcher, whatever dispatcher the caller uses.
     */
    suspend operator fun invoke(): StagingPrintLabelsScreenDetails =
        withContext(ioDispatcher) {
            val searchByLabelResponse = serviceApi.GetScreenDetails(
                GetScreenDetailsRequest(
                    batch_id = params.batchId,
                    order_delivery_id = params.deliveryId,
                )
            )
            val scope = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)

            val batchRank = idsTransformer.identifier(searchByLabelResponse.batch_rank)
            scope.logIfNullOrBlank(searchByLabelResponse.title, "Title")
            // A missing title is only reported and becomes an empty string, while a blank title is
            // reported but passes through unchanged.
            val title = searchByLabelResponse.title ?: ""
            scope.logIfNull(searchByLabelResponse.subtitle, "Subtitle")
            val subtitle = searchByLabelResponse.subtitle?.toRichTextSpec(idsTransformer, null)

            val rowScope = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
            rowScope.logIfNull(searchByLabelResponse.total_labels_row, "Total labels row")
            // The whole row may be absent, in which case icon, description and analytic property
            // are all null but the row object is still built.
            val rowData = searchByLabelResponse.total_labels_row
            rowScope.logIfNull(rowData?.icon, "Total labels icon")
            rowScope.logIfNull(rowData?.description, "Total labels description")
            // The description feeds two fields: a rich text spec for display and its plain-string
            // form as analyticEventProperty.
            val totalLabelsData = TotalLabelsData(
                icon = rowData?.icon?.icon?.let { icon -> IconTransformerImpl.internalIconSlot(icon) },
                description = rowData?.description?.toRichTextSpec(idsTransformer, null),
                analyticEventProperty = rowData?.description?.toPlainString()
            )

            val changeLabelsScope = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
            // Unlike the log calls, requireNotNull hands back a value the code treats as non-null,
            // so the text and navigation are read without safe calls.
            val changeLabelsData = changeLabelsScope.requireNotNull(searchByLabelResponse.change_labels_clickable_text, "Change labels text")
            changeLabelsScope.logIfNullOrBlank(changeLabelsData.text, "Change labels button text")
            val changeLabelsText = changeLabelsData.text ?: ""
            // The navigation is required, while the text above only falls back to an empty string.
            val changeLabelsNavigation = changeLabelsScope.requireNotNull(changeLabelsData.navigation, "Change labels navigation")
            val changeLabels = BagStagingButton(
                text = changeLabelsText,
                navigation = changeLabelsNavigation.toBagStagingNavigation(),
                isLoading = false,
            )

            // Reuses the title's scope, and the print code must be neither null nor blank.
            val labelPrintCode = scope.requireNotNullOrBlank(searchByLabelResponse.label_print_code, "Label print code")

            val reportPrintIssueScope = ValidationScope(
                "bag_staging",
                GetScreenDetailsResponse::class.java.name
            )
            // An absent report_issue gives a null reportIssue. Only the first part's on_click
            // deeplink is used; with no parts or no deeplink, deepLink is null and reported, but
            // the rich text is still built.
            val reportPrinterIssue = searchByLabelResponse.report_issue?.let { reportPrintIssue ->
                val firstAction = reportPrintIssue.parts.firstOrNull()?.on_click
                val deeplink = firstAction?.deeplink
                reportPrintIssueScope.logIfNull(deeplink, "Report issue deeplink")
                ReportPrinterIssueData(
                    text = reportPrintIssue.toRichTextSpec(idsTransformer, null),
                    deepLink = deeplink
                )
            }

            val additionalNoteScope =
                ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
            additionalNoteScope.logIfNull(searchByLabelResponse.additional_note, "Additional note")
            val additionalNoteData = searchByLabelResponse.additional_note
            // Each check goes one level deeper, so a missing note also reports its label, image
            // and icon as missing.
            additionalNoteScope.logIfNull(additionalNoteData?.label1, "Additional note label")
            additionalNoteScope.logIfNull(additionalNoteData?.image, "Additional note image")
            additionalNoteScope.logIfNull(additionalNoteData?.image?.icon, "Additional note icon")
            // The note object is built even when both of its fields are null.
            val additionalNote = AdditionalNoteData(
                text = additionalNoteData?.label1?.toRichTextSpec(idsTransformer, null),
                slot = additionalNoteData?.image?.icon?.icon?.let { icon -> IconTransformerImpl.internalIconSlot(icon) },
            )

            val buttonScope = ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
            // The forward button and its navigation are required, and only its text may fall back
            // to an empty string.
            val button = buttonScope.requireNotNull(searchByLabelResponse.button, "Button")
            buttonScope.logIfNull(button.text, "Button text")
            val buttonText = button.text ?: ""
            val buttonNavigation = buttonScope.requireNotNull(button.navigation, "Button navigation")
            val buttonData = BagStagingButton(
                text = buttonText,
                navigation = buttonNavigation.toBagStagingNavigation(),
                isLoading = false,
            )

            // The delayed effect sheet and previous navigation are optional and go through no
            // validation scope, so absent values stay null.
            val delayedEffectSheet = searchByLabelResponse.delayed_effect_sheet?.toBagStagingDelayedEffectSheetSpec()
            val prev = searchByLabelResponse.prev?.toBagStagingNavigation()

            // actionText holds the change labels button and nextButton holds the forward button.
            StagingPrintLabelsScreenDetails(
                batchRank = batchRank,
                title = title,
                subtitle = subtitle,
                totalLabels = totalLabelsData,
                actionText = changeLabels,
                labelPrintCode = labelPrintCode,
                reportIssue = reportPrinterIssue,
                additionalNote = additionalNote,
                nextButton = buttonData,
                sheetSpec = delayedEffectSheet,
                prevNavigation = prev,
            )
        }
}
