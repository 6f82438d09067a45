/*
 * Turns an RPC design row into a RowF entry, converting its labels to rich text and its image icon
 * into an icon slot.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.iconSlot
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow

// Rows without a primary label are skipped.
fun IDSRow.toDriverHandoffRow(transformer: IdsTransformer): DriverHandoffContent.RowF? {
    // A null label1 makes the result null; otherwise label2 and icon are converted on their own
    // and stay null when absent.
    return label1?.toRichTextSpec(transformer, null)?.let {
        val label2 = label2?.toRichTextSpec(transformer, null)
        val icon = image?.icon?.let { icon -> transformer.iconSlot(icon) }
        DriverHandoffContent.RowF(it, label2, icon)
    }
}
