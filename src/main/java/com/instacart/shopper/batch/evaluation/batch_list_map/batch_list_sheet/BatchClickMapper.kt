/*
 * Turns a batch card click into either the start of batch acceptance or a physical-card
 * information sheet, logging "batch_tapped" with the virtual batch uuid in both cases. The sheet's
 * primary and close buttons carry PhysicalCardAcceptedAction and PhysicalCardCancelledAction.
 * Accepting re-enters the view model with the same click but with requiresPhysicalCard false, so
 * the second pass through this mapper takes the acceptance branch.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustrations
import com.telvaren.coreui.design.BackgroundResourceImage
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * 1. Maps [BatchListSheetEvent.BatchCardClickEvent] into an effect to start batch acceptance,
 * or into a physical card information sheet when the batch requires one.</br>
 * 2. Tracks batch tapped event in analytics.</br>
 */
internal class BatchClickMapper(private val vm: BatchListSheetVM) : Function<Any, Any> {

    override fun apply(event: Any): Any {
        event as BatchListSheetEvent.BatchCardClickEvent
        val data = BatchAcceptanceData.BatchListBatchAcceptanceData(
            batchId = event.batchId.value,
            uuid = event.uuid,
            metadata = event.metadata,
            autoEvaluate = false,
        )
        val analytics = vm.analytics
        analytics.analyticsApi.trackAction(
            analytics.eventName,
            "batch_tapped",
            mapOf(EventProperty("virtual_batch_uuid") to event.uuid),
        )
        // For example, a click with requiresPhysicalCard true yields ShowInformationSheetEffect.
        // After the user accepts, the re-sent click has it false and yields
        // BatchClickEffect(data).
        val effect: BatchListSheetEffect = if (event.requiresPhysicalCard) {
            val onPositive = PhysicalCardAcceptedAction(vm, event)
            val onNegative = PhysicalCardCancelledAction(vm, event)
            val builder = InformationSheetBuilder()
            builder.description = Label(Text.fromResource(R.string.be_physical_card_description))
            builder.title = Label(Text.fromResource(R.string.be_physical_card_title))
            builder.primaryLabel = Label(Text.fromResource(R.string.be_physical_card_primary_btn))
            builder.primaryAction = onPositive
            // The close button uses the shared core go-back string, and its action only logs the
            // cancellation.
            builder.closeAction(Label(Text.fromResource(CoreR.string.go_back)), onNegative)
            val sheet = builder
                .illustration(BackgroundResourceImage(SpotIllustrations.PHYSICAL_CARD.resourceId))
                .build()
            BatchListSheetEffect.ShowInformationSheetEffect(sheet)
        } else {
            BatchListSheetEffect.BatchClickEffect(data)
        }
        // Both branches return the same wrapper, so downstream code tells them apart only by the
        // effect type.
        return ISLce.Content(
            ViewEffectResult(
                effect = effect,
            ),
        )
    }
}
