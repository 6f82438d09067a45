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

/**
 * Label text and Issue icon share one brand color so the reminder reads as a single highlighted
 * cue.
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
 * Fixed 12dp gap, the same as the vertical padding around the LMD message.
 */
internal val spacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(12.dp))
}

/**
 * Gray explanatory text with a sub-section divider below, separating it from the rows that follow.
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
