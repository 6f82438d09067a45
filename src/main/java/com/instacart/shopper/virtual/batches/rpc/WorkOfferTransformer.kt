package com.instacart.shopper.virtual.batches.rpc

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.virtual.batches.VirtualBatch
import instacart.fulfillment.public_apis.work_details.map_markers.v1.MapTooltip
import instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer

class WorkOfferTransformer(
    val trueTime: ISTrueTimeImpl,
    val idsTransformer: IdsTransformerImpl
) {

    /**
     * Returns null unless both text and icon are present and converted, so callers must handle a
     * dropped overview item.
     */
    fun toOverviewItem(item: WorkOffer.BatchListCard.OverviewItem): VirtualBatch.BatchListCard.OverviewItem? {
        val text = item.text?.let { attributedText(idsTransformer, it, null) }?.let(::AttributedTextSpec)
        val icon = item.icon?.let { idsTransformer.iconSlot(it) }

        if (text == null || icon == null) {
            // Log through the code owner's logger when one is registered, else the default one
            val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Served batch list card overview item with null data")
            return null
        }

        return VirtualBatch.BatchListCard.OverviewItem(text, icon)
    }

    /**
     * A missing title gives empty text and a null text color; the background color is always
     * converted.
     */
    fun toTooltip(tooltip: MapTooltip): VirtualBatch.BatchEvaluationSheet.MapMarker.Tooltip {
        return VirtualBatch.BatchEvaluationSheet.MapMarker.Tooltip(
            title = tooltip.title?.text ?: "",
            titleColor = tooltip.title?.color?.run(idsTransformer::color),
            backgroundColor = idsTransformer.color(tooltip.background_color)
        )
    }

    companion object {
        /**
         * Replaces a null spec with one wrapping empty text, so callers never receive null.
         */
        fun AttributedTextSpec?.orEmpty() = this ?: AttributedTextSpec(AttributedText("".toTextSpec()))
    }
}
