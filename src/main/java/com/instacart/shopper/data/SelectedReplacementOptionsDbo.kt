/*
 * Holds one replacement option chosen for an original order item, with product and item ids,
 * display name, optional image, how it was picked and when. The nested Adapter supplies the
 * converters for the pickedVia and created_at columns.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.picking.ReplacementOptionPickedViaEntity
import java.util.Date

data class SelectedReplacementOptionsDbo(
    val productId: Long,
    val originalOrderItemId: Long,
    val imageUrl: String?,
    val name: String,
    val itemId: Long,
    val pickedVia: ReplacementOptionPickedViaEntity,
    val created_at: Date
) {
    override fun toString(): String = """
    |SelectedReplacementOptionsDbo [
    |  productId: $productId
    |  originalOrderItemId: $originalOrderItemId
    |  imageUrl: $imageUrl
    |  name: $name
    |  itemId: $itemId
    |  pickedVia: $pickedVia
    |  created_at: $created_at
    |]
    """.trimMargin()

    /**
     * Only the two non-primitive properties get an adapter here; the Long and String columns need
     * none.
     */
    class Adapter(
        val pickedViaAdapter: ISEntitySqlDelightAdapter<ReplacementOptionPickedViaEntity>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
