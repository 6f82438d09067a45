/*
 * Serves as the abstract base for builders of regular items. It fixes the order of info and middle
 * rows with final overrides and leaves addDetailPriceDisplayRow open as the hook subclasses
 * customize. Info rows are the inherited rows, then an optional size row and a reminder flag, then
 * location rows.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.picking.item.details.DetailsRow
import com.instacart.shopper.picking.item.details.InfoRow
import com.instacart.shopper.picking.item.details.InfoRow.IconRow
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.utils.detailedDisplaySize
import com.telvaren.fulfillment_utils.R
import com.instacart.shopper.picking.item.details.impl.R as ItemDetailsR

abstract class RegularItemRowBuilder : ItemRowBuilder() {
    /**
     * Because this is final, subclasses cannot reorder these rows and can only change the size row
     * through addDetailPriceDisplayRow.
     */
    final override fun buildInfoRows(data: ItemDetailsData): ArrayList<InfoRow> {
        return super.buildInfoRows(data).apply {
            if (shouldDisplayNonEssentialRows) {
                addDetailPriceDisplayRow(this, data)
                // Expiration and package date reminders are skipped for warehouse 1366
                if (data.deliveryData.warehouseId != 1366L) {
                    // Dairy is checked first, so an item that is both dairy and deli gets only the
                    // expiration reminder.
                    if (data.displayItem.isDairy()) {
                        add(IconRow(icon = Icons.Flag, text = res.getString(R.string.is_itemPick_checkExpirationDate)))
                    } else if (data.displayItem.isDeli()) {
                        add(IconRow(icon = Icons.Flag, text = res.getString(ItemDetailsR.string.item_details_check_package_date)))
                    }
                }
            }
            // This sits outside the flag check, so location rows appear even when non-essential
            // rows are hidden.
            addAll(buildLocationRows(data))
        }
    }

    open fun addDetailPriceDisplayRow(list: ArrayList<InfoRow>, data: ItemDetailsData) {
        // A null size string adds no row.
        data.orderItem.detailedDisplaySize(res, true, false)?.let { detailedDisplaySize ->
            list.add(IconRow(icon = Icons.Scale, text = detailedDisplaySize))
        }
    }

    final override fun buildMiddleDetailsRows(data: ItemDetailsData): ArrayList<DetailsRow> {
        return arrayListOf<DetailsRow>().apply {
            if (shouldDisplayNonEssentialRows) {
                addVariableItemWeightRow(this, data)
                // Both rows depend on the same flag, and the price row always follows the weight
                // row.
                addPriceRow(rows = this, item = data.displayItem, currencyUtil = currencyUtil)
            }
        }
    }
}
