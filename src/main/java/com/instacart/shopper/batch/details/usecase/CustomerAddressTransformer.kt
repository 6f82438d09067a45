/*
 * Builds the labels, leading icon and tap action of a customer address row, and routes taps back
 * through the events callback given at construction. transformToDsRow picks the labels and the
 * event for the row. toTrailingOption then wraps that event in a gray chevron whose click calls
 * the callback. RowInfo carries the result, and Factory makes one transformer per callback.
 */
package com.instacart.shopper.batch.details.usecase

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyRoute

class CustomerAddressTransformer(
    private val events: (BatchDetailsEvent) -> Unit
) {

    fun toTrailingOption(
        event: BatchDetailsEvent
    ): DsRowSpec.TrailingOption.Icon {
        return DsRowSpec.TrailingOption.Icon(
            icon = Icons.ChevronRight.customize(
                tint = ColorSpec.SystemGrayscale30
            ),
            onClick = { events(event) }
        )
    }

    fun transformToDsRow(
        fullName: String,
        address: String,
        rawFormattedAddress: ValueText?,
        subtitle: ResourceText,
        mapAppUrlTemplate: String?,
        location: LatLng?,
        icons: Icons?,
        hasMultipleAddresses: Boolean,
    ): RowInfo {
        // With several addresses the row reads name, address, raw formatted address. With one
        // address it reads address, then the raw formatted address or the subtitle if that is
        // null, and a third label is added only for a subtitle not already shown.
        val label1 = if (hasMultipleAddresses) fullName else address
        val label2: RichTextSpec = if (hasMultipleAddresses) address.toTextSpec() else rawFormattedAddress ?: subtitle
        // Comparing against subtitle keeps it from appearing twice: if rawFormattedAddress is
        // null, label2 is the subtitle and label3 is null.
        val label3: RichTextSpec? = if (hasMultipleAddresses) rawFormattedAddress else if (label2 != subtitle) subtitle else null

        // This icon only names the marker in the route event; the row's leading icon is set
        // separately below.
        val icon = icons ?: Icons.Home

        // A map-app link is used only with several addresses and a template. Otherwise a known
        // location opens the in-app marker map. With neither, the row gets no trailing chevron.
        val event = if (hasMultipleAddresses && mapAppUrlTemplate != null) {
            BatchDetailsEvent.OpenMapAppEvent(mapAppUrlTemplate)
        } else if (location != null) {
            BatchDetailsEvent.RouteEvent(MapWithMarkerOnlyRoute(address, icon.name, location))
        } else null

        return RowInfo(
            label1 = RowBuilder.Label(label = label1.toTextSpec()),
            label2 = RowBuilder.Label(label = label2),
            label3 = label3?.let { RowBuilder.Label(it) },
            leadingOption = DsRowSpec.LeadingOption.Icon(Icons.Home, null),
            trailingOption = if (event != null) toTrailingOption(event) else null
        )
    }

    /**
     * label2 is typed nullable, but transformToDsRow always fills it; only label3 and
     * trailingOption can be null.
     */
    data class RowInfo(
        val label1: RowBuilder.Label,
        val label2: RowBuilder.Label?,
        val label3: RowBuilder.Label?,
        val leadingOption: DsRowSpec.LeadingOption.Icon,
        val trailingOption: DsRowSpec.TrailingOption.Icon?
    )

    interface Factory {
        fun create(
            events: (BatchDetailsEvent) -> Unit
        ): CustomerAddressTransformer
    }

}
