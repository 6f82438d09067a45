package com.instacart.shopper.batch_accept_iss.picking.epoxy

import androidx.annotation.PluralsRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSEvent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSRow
import com.instacart.shopper.batch_accept_iss.picking.compose.BatchAcceptPickingLabels
import com.instacart.shopper.batch_accept_iss.picking.compose.BatchAcceptPickingLabelsSpec
import com.instacart.shopper.core.utils.android.R as StringsR
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.jakewharton.rxrelay3.Relay

/**
 * The activity supplies the resources for plural and formatted strings, and events carries row
 * clicks out of the controller.
 */
class BatchAcceptPickingEpoxyController(
    private val activity: AppCompatActivity,
    private val events: Relay<BatchAcceptISSEvent>
) : TypedEpoxyController<List<BatchAcceptISSRow>>() {

    /**
     * quantity is passed twice, once to pick the plural form and once as the format argument, so
     * for 3 the plural form for 3 is chosen and 3 is filled into it.
     */
    private fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
        return activity.resources.getQuantityString(id, quantity, quantity)
    }

    /**
     * Section and WarehouseLogo get fixed ids, so their ids stay unique only while the list holds
     * at most one of each kind; the other kinds build ids from the item's hashCode.
     */
    override fun buildModels(data: List<BatchAcceptISSRow>) {
        data.forEachIndexed { i, item ->
            when (item) {
                is BatchAcceptISSRow.Section -> {
                    // The spec gets an empty id string and only the section label as text, and the
                    // two trailing nulls leave the remaining slots unset.
                    val spec = SectionTitleSpec("", TextStyleSpec.Title, item.label.toTextSpec(), null, null)
                    ComposeEpoxyModel(spec, false) { SectionTitle(it) }
                        .id("accept-section")
                        .addTo(this)
                }
                is BatchAcceptISSRow.WarehouseLogo -> {
                    // The model only carries the URL; the image is loaded when the model's view is
                    // bound.
                    BatchAcceptPickingWarehouseLogoEpoxyModel(item.logoUrl).id("warehouse-logo").addTo(this)
                }

                is BatchAcceptISSRow.Row -> {
                    // One lambda is shared by every spec branch, but it only fires where a chevron
                    // is attached, which happens only when item.clickable is true.
                    val clickAction = { events.accept(BatchAcceptISSEvent.DeliveryClick(item.deliveryId)) }
                    // isNotBlankNorNull treats a null businessName like a blank one; label2 is
                    // used as a non-null String, so isNotBlank is enough for it.
                    val hasText2 = item.businessName.isNotBlankNorNull()
                    val displayedText2 = item.label2.isNotBlank()
                    // Branch order sets the line count. Both texts give three lines (label1,
                    // businessName, label2), either one alone gives two, and neither gives label1
                    // only. For example, businessName "X" with a blank label2 takes the second
                    // branch.
                    val rowSpec = when {
                        hasText2 && displayedText2 -> RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                            leading(
                                label(item.label1.toTextSpec()),
                                label(item.businessName.orEmpty().toTextSpec()),
                                label(item.label2.toTextSpec()),
                                leading = item.badge?.let { badge ->
                                    DsRowSpec.LeadingOption.Icon(IdentifierIcons.valueOf(badge.label), null)
                                }
                            )
                            trailing(
                                option = if (item.clickable) {
                                    DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, clickAction)
                                } else {
                                    null
                                }
                            )
                        }.build("")
                        // This repeats the hasText2 test, so it is reached only when label2 is
                        // blank.
                        item.businessName.isNotBlankNorNull() -> toDoubleLineSpec(item, item.businessName.orEmpty(), clickAction)
                        // This is reached only when businessName is null or blank.
                        displayedText2 -> toDoubleLineSpec(item, item.label2, clickAction)
                        else -> {
                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                                leading(
                                    label(item.label1.toTextSpec()),
                                    option = item.badge?.let { badge ->
                                        DsRowSpec.LeadingOption.Icon(IdentifierIcons.valueOf(badge.label), null)
                                    }
                                )
                                trailing(
                                    option = if (item.clickable) {
                                        DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, clickAction)
                                    } else {
                                        null
                                    }
                                )
                            }.build("")
                        }
                    }
                    // The id is derived from the item's hashCode, so the same row data keeps the
                    // same id across rebuilds.
                    ComposeEpoxyModel(rowSpec, false) { DsRow(it) }
                        .id("accept-row-${item.hashCode()}")
                        .addTo(this)

                    // The label strip is added only when it would show at least one label, because
                    // BatchAcceptRowLabels adds exactly these three kinds.
                    if (item.alcoholic || item.orderSplits.isNotEmpty() || item.markers.isNotEmpty()) {
                        ComposeEpoxyModel(item, false) { BatchAcceptRowLabels(it) }
                            .id("alcohol-labels-${item.hashCode()}")
                            .addTo(this)
                    }

                    // One row per order split, showing the associate with its item and unit counts
                    item.orderSplits.forEachIndexed { splitIndex, split ->
                        val itemsText =
                            getQuantityString(StringsR.plurals.is_num_items, split.items)
                        // The items and units counts come from separate plural resources, so each
                        // gets its own singular or plural form.
                        val unitsText =
                            getQuantityString(StringsR.plurals.is_num_units, split.units)
                        // The two counted strings fill batch_accept_items_and_units, items first
                        // and units second, to make the split row's trailing text.
                        val text = activity.resources.getString(
                            R.string.batch_accept_items_and_units,
                            itemsText,
                            unitsText
                        )
                        val rowSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                            leading(
                                label(split.associateName),
                                option = DsRowSpec.LeadingOption.Icon(Icons.Bag, null)
                            )
                            trailing(
                                label(text)
                            )
                        }.build("")
                        // splitIndex is part of the id, so the splits of one row get distinct ids
                        // even though they share item.hashCode().
                        ComposeEpoxyModel(rowSpec, false) { DsRow(it) }
                            .id("order_split_${item.hashCode()}_$splitIndex")
                            .addTo(this)
                    }

                    // This checks the position in the whole data list, not among Rows only. A Row
                    // followed by a Section or a BatchModifierRow still gets a divider, while a
                    // Row in the last position gets none.
                    if (i < data.size - 1) {
                        val spec = DividerSpec.SubSection("")
                        ComposeEpoxyModel(spec, false) { Divider(it) }
                            .id("divider-${item.hashCode()}")
                            .addTo(this)
                    }
                }

                is BatchAcceptISSRow.BatchModifierRow -> {
                    // Only the item is passed in; BatchModifierRowItem builds the row spec inside
                    // the composable.
                    ComposeEpoxyModel(item, false) { BatchModifierRowItem(it) }
                        .id("batchModifierRow-${item.hashCode()}")
                        .addTo(this)
                }
            }
        }
    }
}

/**
 * Row with [BatchAcceptISSRow.Row.label1] above [secondaryText], the badge as leading icon
 * and a chevron that runs [onClick] when the row is clickable.
 */
fun toDoubleLineSpec(row: BatchAcceptISSRow.Row, secondaryText: String, onClick: () -> Unit): DsRowSpec =
    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
        // secondaryText is either businessName or label2, depending on which one buildModels found
        // non-blank. The badge lookup follows the same valueOf rule as the three-line row.
        leading(
            label(row.label1.toTextSpec()),
            label(secondaryText.toTextSpec()),
            option = row.badge?.let { badge ->
                DsRowSpec.LeadingOption.Icon(IdentifierIcons.valueOf(badge.label), null)
            }
        )
        // onClick is wired to the chevron only for clickable rows; otherwise no trailing element
        // is shown.
        trailing(
            option = if (row.clickable) DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, onClick) else null
        )
    }.build("")

/**
 * The row's labels: alcoholic first, then split order, then the server's markers in list order,
 * indented by Keyline.
 */
@Composable
private fun BatchAcceptRowLabels(row: BatchAcceptISSRow.Row) {
    // The order of the additions below is the order in which the labels are displayed.
    val labels = ArrayList<BatchAcceptPickingLabelsSpec>()
    if (row.alcoholic) {
        labels.add(BatchAcceptPickingLabelsSpec.Alcoholic)
    }
    if (row.orderSplits.isNotEmpty()) {
        labels.add(BatchAcceptPickingLabelsSpec.SplitOrder)
    }
    row.markers.forEach {
        // Each marker becomes its own label, in list order, after any alcoholic and split-order
        // labels.
        labels.add(BatchAcceptPickingLabelsSpec.ServerProvided(it))
    }
    // The start padding of Keyline indents the strip.
    BatchAcceptPickingLabels(labels, modifier = Modifier.padding(start = Keyline))
}

/**
 * A batch modifier row: its title and leading icon, both in BrandLoyaltyRegular.
 */
@Composable
private fun BatchModifierRowItem(row: BatchAcceptISSRow.BatchModifierRow) {
    val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        // The title label and the leading icon are chained on the builder, and the same brand
        // color is applied to both text and icon.
        label(row.title, color = ColorSpec.BrandLoyaltyRegular)
            .leading(DsRowSpec.LeadingOption.Icon(row.icon.customize(ColorSpec.BrandLoyaltyRegular), null))
    }.build("")
    DsRow(spec)
}
