/*
 * Adds the bag-scan screen's rows to a lazy list as LazyListScope extensions: a section header, a
 * progress bar, a block of rows for each order's bag labels, and clickable rows. Each call adds
 * its items where the caller invokes it, so the caller's call order sets the on-screen order.
 * Three composable lambdas stored as vals serve as ready-made item content, and most rows are
 * built by configuring a RowBuilder and passing build("") to DsRow. Clickable rows do not act
 * themselves; they pass an Event to the caller's eventConsumer.
 */
package com.instacart.shopper.picking.bagscan.scan_bags.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.picking.bagscan.impl.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.LocalResources
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.checkedValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.identifiericons.getColors
import com.instacart.shopper.ids.shopper.bag.BagLabel
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.scan_bags.BagItems
import com.instacart.shopper.picking.bagscan.scan_bags.Event

/**
 * Tints both the reminder text and its Issue icon with the same brand colour, so the icon matches
 * the text.
 */
internal val alcoholLabelReminderRow: @Composable LazyItemScope.() -> Unit = {
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    val color = ColorSpec.BrandPrimaryRegular
    val label = builder.label(
        SpannedRichTextRes(R.string.scan_bags_alcohol_label_reminder_text),
        color = color
    )
    builder.leading(label, DsRowSpec.LeadingOption.Icon(Icons.Issue.customize(color), null))
    DsRow(builder.build(""))
}

/**
 * A fixed 12dp vertical gap, for use as the content of a single list item.
 */
internal val spacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
}

/**
 * Draws the note with the keyline as horizontal padding, then a sub-section divider to separate it
 * from the rows that follow.
 */
internal val lmdMultipleBarcodesSection: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = ResourceText(R.string.scan_bags_lmd_multiple_barcodes),
        modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale80.value()
    )
    Divider(DividerSpec.SubSection("lmd_msg"))
}

/**
 * Adds one tappable row with fixed resource text, and each tap sends a new Event.UnableToScan to
 * eventConsumer.
 */
fun LazyListScope.cantScanBagLocation(eventConsumer: (Event) -> Unit) {
    item {
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(
                        ResourceText(R.string.scan_bag_collection_cannot_scan_code),
                        color = ColorSpec.BrandPrimaryRegular
                    ),
                    onClick = {
                        eventConsumer.invoke(Event.UnableToScan())
                    }
                )
            }.build("")
        )
    }
}

/**
 * A null headerText adds no item at all, so the list has no empty title slot.
 */
fun LazyListScope.header(headerText: String?) {
    if (headerText != null) {
        item {
            SectionTitle(
                SectionTitleSpec(
                    "bag_scan_alcohol_label_row",
                    TextStyleSpec.Title,
                    checkedValueText(headerText),
                    null,
                    null
                )
            )
        }
    }
}

/**
 * For each BagItems entry this adds up to four items in order: the name row, the bag labels, a
 * 16dp spacer and a divider. For two entries in SCAN_LOAD_PACKAGE that gives 6 items, and for two
 * entries in any other flow it gives 8.
 */
fun LazyListScope.pickupBagLabels(
    items: List<BagItems>,
    flowType: BagScanFlowType
) {
    items.forEachIndexed { index, item ->
        item {
            DsRow(
                RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                ).apply {
                    leading(label(item.name, color = ColorSpec.SystemGrayscale80))
                    // The bag count shows on the trailing side in every flow except
                    // PICKUP_BAG_COLLECTION.
                    if (flowType != BagScanFlowType.PICKUP_BAG_COLLECTION) {
                        trailing(label(item.bagCountStr, color = ColorSpec.SystemGrayscale60))
                    }
                }.build("")
            )
        }

        // Labels are left out for SCAN_LOAD_PACKAGE, and the boolean passed to BagLabel is true
        // only in PICKUP_BAG_COLLECTION.
        if (flowType != BagScanFlowType.SCAN_LOAD_PACKAGE) {
            item { BagLabel(item.bagLabelsSpec, flowType == BagScanFlowType.PICKUP_BAG_COLLECTION) }
        }

        item { Spacer(Modifier.height(16.dp)) }

        // The index goes into the divider id, so the entries get distinct ids such as
        // bag_scan_divider_0 and bag_scan_divider_1.
        item { Divider(DividerSpec.Section("bag_scan_divider_$index")) }
    }
}

fun LazyListScope.progressBar(
    foundBags: Int,
    totalBags: Int,
    batchRank: Int?,
    showMultiBatchUI: Boolean,
) {
    // With no bags or a negative total, no item is added, and foundBags is never divided by zero.
    if (totalBags <= 0) return

    item {
        // A null batchRank is treated as rank 0.
        val multiBatchIcon = (batchRank ?: 0).identifierIconsId()
        // Gives a fraction of the total, so 3 found of 4 is 0.75.
        val bagProgress = foundBags.toFloat() / totalBags
        // In multi-batch mode the text and fill colours come from the batch-rank icon. Otherwise
        // both use the success colour.
        val textColor = if (showMultiBatchUI) multiBatchIcon.getColors().textColor else ColorSpec.SystemSuccessRegular
        val iconColor = if (showMultiBatchUI) multiBatchIcon.getColors().iconColor else ColorSpec.SystemSuccessRegular
        // The label formats foundBags and totalBags into the progress string, and the batch icon
        // is passed only in multi-batch mode.
        BagScanProgressIndicator(
            progress = { bagProgress },
            label = LabelSpec(
                ResourceTextWithFormatArgs(
                    R.string.scan_bags_progress_text,
                    listOf(foundBags, totalBags)
                ),
                textColor
            ),
            color = iconColor,
            values = PaddingValues(0.dp),
            icons = if (showMultiBatchUI) (batchRank ?: 0).identifierIconsId() else null
        )
    }
}

fun LazyListScope.reportMissingBag(
    eventConsumer: (Event) -> Unit,
    text: TextSpec,
    flowType: BagScanFlowType
) {
    // The event is picked when the item composes: SCAN_LOAD_PACKAGE sends UnableToLocate, and
    // every other flow sends MissingBags.
    item {
        val event = if (flowType == BagScanFlowType.SCAN_LOAD_PACKAGE) {
            Event.UnableToLocate()
        } else {
            Event.MissingBags()
        }
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(
                        text,
                        color = ColorSpec.BrandPrimaryRegular
                    ),
                    onClick = {
                        eventConsumer.invoke(event)
                    }
                )
            }.build("")
        )
    }
}

fun LazyListScope.scanOutBagLabels(totalBags: Int) {
    item {
        // Resources are read inside the item's composable, because LocalResources is only
        // available during composition.
        val resources = LocalResources.current
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                // totalBags picks the plural form and is also the format argument, so 1 and 5 get
                // different wording.
                leading(
                    label(
                        resources.getQuantityString(R.plurals.scan_bags_total_bag_count, totalBags, totalBags)
                    ), option = DsRowSpec.LeadingOption.Icon(Icons.Bag, null)
                )
            }.build("")
        )

        // The divider lives inside the same item as the row, so the two scroll as one unit.
        Divider(DividerSpec.SubSection("bag_scan_divider"))
    }
}

/**
 * Same as cantScanBagLocation, but the caller supplies the row text.
 */
fun LazyListScope.unableToScan(eventConsumer: (Event) -> Unit, text: TextSpec) {
    item {
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(
                        text,
                        color = ColorSpec.BrandPrimaryRegular
                    ),
                    onClick = {
                        eventConsumer.invoke(Event.UnableToScan())
                    }
                )
            }.build("")
        )
    }
}

/**
 * The alcohol label reminder as one list item.
 */
fun LazyListScope.alcoholLabel() {
    item(content = alcoholLabelReminderRow)
}

/**
 * The LMD multiple-barcodes note as one list item.
 */
fun LazyListScope.lmdBagLabels() {
    item(content = lmdMultipleBarcodesSection)
}
