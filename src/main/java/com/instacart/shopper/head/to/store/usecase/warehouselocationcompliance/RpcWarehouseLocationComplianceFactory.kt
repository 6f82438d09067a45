/*
 * Builds the shared pieces of the location-compliance sheet from a work item: the store address
 * block, a row that opens a map app, and a dismiss row. They are companion functions, so the
 * mapper brings them into scope with `with(RpcWarehouseLocationComplianceFactory)` and calls the
 * first two as extensions on the work. Every sheet the mapper builds uses the address block and
 * both rows.
 */
package com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.head.to.store.impl.R
import com.instacart.shopper.head.to.store.models.ClipboardConfig
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Action.Dismiss
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Action.OpenMapAppAction
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Address
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Row
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.ids.shopper.image.StoreImage

class RpcWarehouseLocationComplianceFactory {
    companion object {
        /**
         * Shows the routed destination's name and display address with a 48dp logo and a copy
         * icon. The clipboard gets the navigation address rather than the display address,
         * labelled with the store-address string.
         */
        @JvmStatic
        fun Work.address(): Address {
            val model = destinations.destination
            return Address(
                line1 = RowBuilder.Label(model.name.toTextSpec()),
                line2 = RowBuilder.Label(model.displayAddress.toTextSpec()),
                leadingImage = StoreImage(model.warehouseLogoUrl, null, Modifier.size(48.dp)),
                trailingIcon = Icons.Copy.customize(ColorSpec.SystemGrayscale80),
                clipboardConfig = ClipboardConfig(
                    model.navigationAddress.toTextSpec(),
                    ResourceText(R.string.store_address_label),
                    null,
                ),
            )
        }

        /**
         * Opens a map app at the destination's navigation address, the same text the address block
         * copies. The analytics response string is the value reported when the shopper picks this
         * row.
         */
        @JvmStatic
        fun Work.openMapAppRow(): Row = Row(
            label = RowBuilder.Label(
                ResourceText(R.string.whl_compliance_head_to_location),
                color = ColorSpec.BrandPrimaryRegular
            ),
            action = OpenMapAppAction(address = destinations.destination.navigationAddress),
            analyticsShopperResponse = "head_to_location"
        )

        /**
         * Needs nothing from the work, so it is a plain function rather than an extension. Its
         * label comes from the core utils resources instead of this module's.
         */
        @JvmStatic
        fun dismissRow() = Row(
            label = RowBuilder.Label(
                ResourceText(CoreUtilsR.string.text_dismiss),
                color = ColorSpec.BrandPrimaryRegular
            ),
            action = Dismiss,
            analyticsShopperResponse = "dismiss"
        )
    }
}
