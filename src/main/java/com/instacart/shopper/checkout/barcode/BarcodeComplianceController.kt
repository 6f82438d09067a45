/*
 * Builds the Epoxy list for the barcode compliance screen from a ViewState, turning each part of
 * the state into a Compose-backed row model. buildModels picks one of two layouts. When the state
 * has data with a confirmation-required tracking card, it adds the barcode card, the instruction,
 * the original and additional details, dividers and the can't-scan row; otherwise it adds only the
 * can't-scan row. Each row is a ComposeEpoxyModel drawn by a top-level composable lambda, and each
 * model gets a fixed or prefix-based id so Epoxy can diff one build against the next.
 */
package com.instacart.shopper.checkout.barcode

import androidx.compose.runtime.Composable
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.barcode.ViewState.Details
import com.instacart.shopper.checkout.barcode.ViewState.Details.ExpandableDetails
import com.instacart.shopper.checkout.barcode.ViewState.Details.FixedDetails
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder

/**
 * As a TypedEpoxyController, each setData(ViewState) call triggers buildModels with that state.
 */
class BarcodeComplianceController(
    val analytics: CheckoutAnalytics,
    private val barcodeImageEncoder: BarcodeImageEncoder,
    private val barcodeTimerApi: BarcodeTimerApi
) : TypedEpoxyController<ViewState>() {

    /**
     * The order of the calls below is the order of rows on screen. Example: data and card present,
     * instruction and can't-scan set, no details gives card, instruction, section divider,
     * can't-scan row.
     */
    override fun buildModels(state: ViewState) {
        val data = state.data
        val trackingCard = data?.confirmationRequired
        val cantScanRowSpec = state.cantScanCode

        // Both checks are needed because data can exist with a null confirmationRequired card, and
        // that case falls back to the can't-scan row alone.
        if (data != null && trackingCard != null){
            confirmationRequiredCard(data)
            state.instruction?.also { instructionalRow(it) }
            state.detailsSpec?.also{ details(it, "original") }
            state.additionalDetailsSpec?.also {
                // This sub-section divider is added only when additional details exist, so it
                // always sits between the original and the additional details.
                divider(true).addTo(this@BarcodeComplianceController)
                details(it, "additional")
            }
            cantScanRowSpec?.let {
                divider(false).addTo(this@BarcodeComplianceController)
                cantScanRow(it)
            }
        } else {
            cantScanRowSpec?.let { cantScanRow(it) }
        }
    }

    private fun confirmationRequiredCard(
        data: BarcodeComplianceData
    ) {

        // Not null here, because buildModels calls this only after checking
        // data.confirmationRequired; a caller that skips that check would throw.
        val trackingCard = data.confirmationRequired!!
        // The consumer passed to the card has an empty body, and the analytics payload carries the
        // batch, delivery and warehouse ids plus the same card.
        StatusAwareBarcodeEpoxyModel(
            logoUrl = data.warehouseImageUrl,
            trackingCard = trackingCard,
            barcodeImageEncoder = barcodeImageEncoder,
            consumer = BarcodeComplianceConsumer { },
            barcodeTimerApi = barcodeTimerApi,
            trackingPayload = CheckoutAnalytics.BarcodeTrackingPayload(
                batchId = data.batchId,
                deliveryId = data.deliveryId,
                warehouseId = data.warehouseId,
                warehouseLocationId = data.warehouseLocationId,
                trackingCard = data.confirmationRequired
            ),
            analytics = analytics
        ).id("confirmation-required-barcode-${data.deliveryId}")
            .addTo(this@BarcodeComplianceController)
    }

    private fun instructionalRow(instructionRowSpec: DsRowSpec) {
        ComposeEpoxyModel(instructionRowSpec, composeFunction = instructionContent)
            .id("instruction-builder")
            .addTo(this@BarcodeComplianceController)
    }

    /**
     * Returns the model without adding it, so the caller chooses its position. Example: sub=true
     * draws SubSectionDivider with id confirmation-required-sub-divider.
     */
    private fun divider(sub: Boolean) = ComposeEpoxyModel(
        spec = Unit,
        composeFunction =
        when {
            // The outer braces are the when-branch block, and the inner braces are the composable
            // lambda that the block returns.
            sub -> { { SubSectionDivider() } }
            else -> { { SectionDivider() } }
        }
    ).id("confirmation-required-${if (sub) "sub" else "section"}-divider")

    /**
     * Chooses a layout by the Details subtype; the prefix keeps ids apart when both original and
     * additional details are shown.
     */
    private fun details(
        spec: Details,
        prefix: String
    ) {
       when (spec){
           is ExpandableDetails -> expandableDetails(spec, prefix)
           is FixedDetails -> fixedDetails(spec, prefix)
       }
    }

    private fun expandableDetails(spec: ExpandableDetails, prefix: String) {
        // The title id joins the prefix with a hyphen (original-detail-expandable-row), while the
        // detail ids use an underscore (original_detail-one).
        val expandableTitleKey = "$prefix-detail-expandable-row"
        ComposeEpoxyModel(
            spec = spec.title,
            composeFunction = expandableTitleContent
        ).id(expandableTitleKey)
            .addTo(this@BarcodeComplianceController)

        // When collapsed, only the title row appears; when expanded, detail1 and detail2 follow
        // it, plus detail3 if present.
        if (spec.isDetailsExpanded) {
            val detail1 = "${prefix}_detail-one"
            ComposeEpoxyModel(
                spec = spec.detail1,
                composeFunction = expandableDetail1Content
            ).id(detail1).addTo(this@BarcodeComplianceController)

            val detail2 = "${prefix}_detail-two"
            ComposeEpoxyModel(
                spec = spec.detail2,
                composeFunction = expandableDetail2Content
            ).id(detail2).addTo(this@BarcodeComplianceController)

            // The lambda parameter shadows the outer spec, so inside it spec is the detail3 row
            // spec.
            spec.detail3?.also { spec ->
                val detail3 = "${prefix}_detail-three"
                ComposeEpoxyModel(
                    spec = spec,
                    composeFunction = expandableDetail3Content
                ).id(detail3).addTo(this@BarcodeComplianceController)
            }
        }
    }

    /**
     * Fixed details have no title row and always show detail1 and detail2. Their ids match the
     * expandable ones for the same prefix, and only one variant is built per prefix.
     */
    private fun fixedDetails(spec: FixedDetails, prefix: String) {
        val detail1 = "${prefix}_detail-one"
        ComposeEpoxyModel(
            spec = spec.detail1,
            composeFunction = fixedDetail1Content
        ).id(detail1).addTo(this@BarcodeComplianceController)

        val detail2 = "${prefix}_detail-two"
        ComposeEpoxyModel(
            spec = spec.detail2,
            composeFunction = fixedDetail2Content
        ).id(detail2).addTo(this@BarcodeComplianceController)

        spec.detail3?.also { spec ->
            val detail3 = "${prefix}_detail-three"
            ComposeEpoxyModel(
                spec = spec,
                composeFunction = fixedDetail3Content
            ).id(detail3).addTo(this@BarcodeComplianceController)
        }
    }

    /**
     * The id is constant, and buildModels adds at most one can't-scan row per build, so it cannot
     * collide.
     */
    private fun cantScanRow(spec: DsRowSpec) {
        ComposeEpoxyModel(
            spec = spec,
            composeFunction = cantScanRowContent
        )
            .id("cant-scan-row")
            .addTo(this@BarcodeComplianceController)
    }
}

/**
 * Top-level vals keep one lambda instance per row type, and that instance is reused across every
 * buildModels call.
 */
private val instructionContent: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val expandableTitleContent: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val expandableDetail1Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val expandableDetail2Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val expandableDetail3Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val fixedDetail1Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val fixedDetail2Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val fixedDetail3Content: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val cantScanRowContent: @Composable (DsRowSpec) -> Unit = { DsRow(it) }
