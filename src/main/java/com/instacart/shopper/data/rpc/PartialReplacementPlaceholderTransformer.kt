/*
 * Converts a wire PlaceholderInfo into a PlaceholderEntity. The key is copied over unchanged. The
 * code then tries to read a partial-replacement type out of the packed type field; if that read
 * fails, the error is logged and the type is left null, so the mapping still completes.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.placeholder.PartialReplacementPlaceholderType
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingCompositeTextPlaceholderInfo
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo

/**
 * Maps a PlaceholderInfo to a PlaceholderEntity, unpacking its PartialReplacementPlaceholderKey from the Any type.
 */
internal object PartialReplacementPlaceholderTransformer : (PlaceholderInfo) -> PlaceholderEntity {
    override fun invoke(placeholderInfo: PlaceholderInfo): PlaceholderEntity {
        val key = placeholderInfo.key
        val type = placeholderInfo.type
        // Stays null unless the packed type decodes as PickingCompositeTextPlaceholderInfo and
        // carries a key.
        var partialReplacementPlaceholderType: PartialReplacementPlaceholderType? = null

        if (type != null) {
            try {
                // A null result means the packed message is of another type; errors thrown here,
                // such as a failed decode, go to the catch below.
                val pickingInfo = type.unpackOrNull(PickingCompositeTextPlaceholderInfo.ADAPTER)
                partialReplacementPlaceholderType = pickingInfo?.partial_replacement_placeholder_key?.toMobileType()
            } catch (e: Exception) {
                val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                // Uses the owning team's logger when a codeowner is set, otherwise the shared
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(e, "Failed to extract PartialReplacementPlaceholderKey from Any")
            }
        }

        return PlaceholderEntity(
            key = key,
            partialReplacementPlaceholderType = partialReplacementPlaceholderType
        )
    }
}
