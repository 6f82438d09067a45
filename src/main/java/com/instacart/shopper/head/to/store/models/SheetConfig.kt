/*
 * Models the sheets the head-to-store flow can show as a sealed hierarchy, so a `when` over them
 * can cover every variant. The warehouse location compliance variant nests its own header,
 * address, row and action types. The information and confirmation variants hold flat text fields.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.shopper.image.StoreImage
import com.instacart.shopper.navigation.Route

sealed class SheetConfig {
    data class WarehouseLocationComplianceSheetConfig(
        val header: Header,
        val address: Address,
        val rows: List<Row>,
        val analyticsEventState: String,
    ) : SheetConfig() {
        data class Header(
            val title: ResourceText,
            val subtitle: TextSpec,
        )

        /**
         * analyticsShopperResponse defaults to address_copied, so callers set it only to report a
         * different response.
         */
        data class Address(
            val line1: RowBuilder.Label,
            val line2: RowBuilder.Label,
            val leadingImage: StoreImage,
            val trailingIcon: IconSlot,
            val analyticsShopperResponse: String = "address_copied",
            val clipboardConfig: ClipboardConfig,
        )

        data class Row(
            val label: RowBuilder.Label,
            val action: Action,
            val analyticsShopperResponse: String,
        )

        sealed class Action {
            // Actions without state are equal when they are of the same class
            override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

            override fun hashCode(): Int = javaClass.name.hashCode()

            data class SeeOtherLocations(val route: Route.Batch.BatchMap) : Action()
            object Dismiss : Action()
            data class StartWorkAction(val alternativeWarehouseLocationId: Long) : Action()
            data class OpenMapAppAction(val address: String) : Action()
        }
    }

    data class InformationSheetConfig(
        val title: ValueText,
        val description: ValueText,
        val image: StoreImage,
        val close: ValueText,
    ) : SheetConfig()

    /**
     * Every field defaults to null, so a confirmation sheet can be built with only the parts it
     * shows.
     */
    data class ConfirmationSheetConfig(
        val title: ValueText? = null,
        val description: ValueText? = null,
        val confirm: ValueText? = null,
        val cancel: ValueText? = null,
        val route: Route.DeepLink? = null,
    ) : SheetConfig()
}
