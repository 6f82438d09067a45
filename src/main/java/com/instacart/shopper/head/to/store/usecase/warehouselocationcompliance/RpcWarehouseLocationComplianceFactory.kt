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
        @JvmStatic
        fun Work.address(): Address {
            val model = destinations.destination
            return Address(
                addressTitle = RowBuilder.Label(model.name.toTextSpec()),
                address = RowBuilder.Label(model.displayAddress.toTextSpec()),
                storeLogoImage = StoreImage(model.warehouseLogoUrl, Modifier.size(48.dp), null),
                copyIcon = Icons.Copy.customize(ColorSpec.SystemGrayscale80),
                copyableAddress = ClipboardConfig(
                    model.navigationAddress.toTextSpec(),
                    ResourceText(R.string.store_address_label),
                    null,
                ),
            )
        }

        @JvmStatic
        fun Work.openMapAppRow(): Row = Row(
            slotLeft = RowBuilder.Label(
                ResourceText(R.string.whl_compliance_head_to_location),
                color = ColorSpec.BrandPrimaryRegular
            ),
            action = OpenMapAppAction(address = destinations.destination.navigationAddress),
            id = "head_to_location"
        )

        @JvmStatic
        fun dismissRow() = Row(
            slotLeft = RowBuilder.Label(
                ResourceText(CoreUtilsR.string.text_dismiss),
                color = ColorSpec.BrandPrimaryRegular
            ),
            action = Dismiss(),
            id = "dismiss"
        )
    }
}
