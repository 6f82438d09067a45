/*
 * Builds the scrollable list of a cycle-count items screen from a list of grouped items.
 * buildModels first adds a fixed custom-item row and a spaced divider. Then, for each group, it
 * adds a colored header row, the group's item models only when the group is expanded, and a
 * trailing spacer. Taps are not handled here: each row pushes a CycleCountItemsEvent onto the
 * shared relay, and the owner of the data reacts and supplies a new list.
 */
package com.instacart.shopper.automate.cyclecounts.items.epoxy

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsEvent
import com.instacart.shopper.automate.cyclecounts.items.GroupedCycleCountItems
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DEFAULT_OFFSET_RES
import com.instacart.shopper.ids.epoxy.models.HorizontallyOffsetDividerEpoxyModel
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Epoxy controller that is rebuilt from a list of groups each time new data is set; events go out
 * through eventRelay.
 */
class CycleCountItemsController(
    private val eventRelay: PublishRelay<CycleCountItemsEvent>,
    private val resources: Resources
) : TypedEpoxyController<List<GroupedCycleCountItems>>() {

    /**
     * Adds the top row for auditing an item that is not in the list; onSelected is attached only
     * to the trailing chevron icon.
     */
    private fun buildAddCustomItem(
        onSelected: () -> Unit
    ) {
        val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            leading(
                label = label(text = ResourceText(R.string.audit_custom_item)),
                option = DsRowSpec.LeadingOption.Icon(
                    icon = Icons.Append.customize(tint = ColorSpec.BrandPrimaryRegular)
                )
            )
            trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, onSelected))
        }.build("")

        // The row is inset 16dp on each side so it lines up with the group cards below.
        ComposeEpoxyModel(spec, isMatchParent = false) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                DsRow(it)
            }
        }.id("custom-item")
            .addTo(this)
    }



    /**
     * Adds a divider with a 16dp gap above and below it; the three ids are fixed because this runs
     * once per build.
     */
    private fun buildDivider() {
        ComposeEpoxyModel(Unit, isMatchParent = false) {
            Spacer(modifier = Modifier.height(16.dp))
        }.id("space-top")
            .addTo(this)

        HorizontallyOffsetDividerEpoxyModel(DEFAULT_OFFSET_RES)
            .id("divider")
            .addTo(this)

        ComposeEpoxyModel(Unit, isMatchParent = false) {
            Spacer(modifier = Modifier.height(16.dp))
        }.id("space-bottom")
            .addTo(this)
    }


    /**
     * The order of emission is the on-screen order: custom row, divider, then each group as
     * header, optional items and spacer.
     */
    override fun buildModels(data: List<GroupedCycleCountItems>) {

        buildAddCustomItem {
            eventRelay.accept(CycleCountItemsEvent.AuditCustomItem())
        }

        buildDivider()

        // Header and spacer ids come from group.group, so group names must be distinct within one
        // list for the ids to stay unique.
        data.forEachIndexed { index, group ->
            val groupItems = group.items
            buildLocationRow(group, groupItems.size) {
                // The index is the group's position in data, so the receiver must resolve it
                // against the same list order.
                eventRelay.accept(CycleCountItemsEvent.ToggleLocation(index))
            }
            if (group.expanded) {
                buildGroupItems(groupItems) {
                    eventRelay.accept(CycleCountItemsEvent.SelectItem(it))
                }
            }
            ComposeEpoxyModel(Unit, isMatchParent = false) {
                Spacer(modifier = Modifier.height(16.dp))
            }.id("space-${group.group}")
                .addTo(this)
        }
    }

    /**
     * Header card for one group: the name on the left and a pluralized count on the right, both in
     * a neutral grayscale color, with an up or down chevron that reflects the expanded flag.
     */
    private fun buildLocationRow(location: GroupedCycleCountItems, itemsCount: Int, onSelected: () -> Unit) {
        val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            val neutralWhite = ColorSpec.SystemGrayscale00
            leading(label = label(
                text = ValueText(location.group),
                color = neutralWhite
            ))
            // itemsCount both selects the plural form and fills the number, so 1 gives the
            // singular string and 3 gives the plural string with 3 in it.
            val quantityText =
                resources.getQuantityString(R.plurals.plural_cycle_count_items, itemsCount, itemsCount)
            trailing(trailing = label(
                text = ValueText(quantityText),
                color = neutralWhite
            ), option = DsRowSpec.TrailingOption.Icon(
                if (location.expanded) Icons.ChevronUp else Icons.ChevronDown, onSelected))
        }.build("")
        // Expanded groups drop the bottom corners so the row joins the item list below it
        val radius = if (location.expanded) 0.dp else 8.dp
        // The card background uses location.color as a packed color value with 16dp top corners;
        // the bottom corners use the radius chosen above.
        ComposeEpoxyModel(spec, isMatchParent = false) {
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(Color(location.color),
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = radius,
                        bottomStart = radius
                    ))
            ) {
                DsRow(spec = it)
            }


        }.id("loc-${location.group}")
            .addTo(this)
    }

    /**
     * Adds one model per item; isLastIndex is true only for the final element, so for 3 items only
     * index 2 gets it.
     */
    private fun buildGroupItems(items: List<CycleCountItem>, onItemSelected: (CycleCountItem) -> Unit) {
        // The id includes item.state, so a state change produces a new id, and Epoxy treats the
        // row as a new model rather than an update.
        items.forEachIndexed { index, item ->
            CycleCountItemViewEpoxyModel(
                item = item,
                isLastIndex = index == items.lastIndex,
                onClick = { onItemSelected(item) }
            ).id("item-${item.id}-${item.state}")
                .addTo(this)
        }
    }
}
