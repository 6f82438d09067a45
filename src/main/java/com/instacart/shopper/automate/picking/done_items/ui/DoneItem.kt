/*
 * Draws one finished-picking entry as a column: an optional refund notice row, then a row that
 * pairs the item's 40 dp network image and batch identifier icon with its quantity, name and size
 * text, and lastly a divider. All content comes from the DoneItemsState.DoneItem passed in. The
 * function keeps no state of its own, so it recomposes purely from its arguments.
 */
package com.instacart.shopper.automate.picking.done_items.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.StylingType
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.pushStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.automate.picking.done_items.DoneItemsState
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Callers pass isLastItem to decide whether the trailing SubSectionDivider is drawn. The modifier
 * applies only to the outer Column, not to the inner rows.
 */
@Composable
internal fun DoneItem(
    doneItem: DoneItemsState.DoneItem,
    isLastItem: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The refund row appears above the item row only when wasRefunded is true. Otherwise the
        // entry begins directly with the image row.
        if (doneItem.wasRefunded) {
            val builder = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
            )
            val refundedText = stringResource(R.string.done_items_refunded)
            // The same detrimental color tints both the label text and the refund icon, so the two
            // read as a single notice.
            val color = ColorSpec.SystemDetrimentalRegular
            val label = builder.label(
                refundedText,
                style = TextStyleSpec.BodyEmphasized,
                color = color,
            )
            val icon = Icons.Refund.customize(color)
            builder.leading(label, DsRowSpec.LeadingOption.Icon(icon, null))
            DsRow(builder.build(""))
        }

        Row(
            modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Box stacks its children, so the identifier icon is drawn on top of the image rather
            // than beside it. The end padding keeps this stack apart from the text column.
            Box(
                modifier = Modifier.padding(end = 12.dp)
            ) {
                // requiredSize fixes the image at 40 dp regardless of incoming constraints, so
                // every entry's image is the same size.
                ContentBox(
                    NetworkImage(
                        doneItem.imageUrl,
                        null,
                        ItemPlaceholderSpec(),
                        ItemPlaceholderSpec(),
                    ),
                    Modifier.requiredSize(40.dp),
                )

                IdentifierIcon(
                    doneItem.batchRank.identifierIconsId(),
                    IconSize.Medium,
                    null,
                )
            }

            Column {
                Text(
                    AnnotatedStringRichText(
                        buildAnnotatedString {
                            // The quantity is emphasized and the name is regular, with a single
                            // space between them, so both share one styled line.
                            val quantityIndex = pushStyleSpec(TextStyleSpec.BodyEmphasized, StylingType.Span)
                            // try/finally makes sure the pushed style is popped even if appending
                            // throws, so later text does not inherit it. Each pop uses the index
                            // returned by its matching push.
                            try {
                                append(doneItem.quantityDescription)
                            } finally {
                                pop(quantityIndex)
                            }
                            append(" ")
                            val nameIndex = pushStyleSpec(TextStyleSpec.BodyRegular, StylingType.Span)
                            try {
                                append(doneItem.displayName)
                            } finally {
                                pop(nameIndex)
                            }
                        }
                    )
                )
                // The size sits on its own line below the quantity and name, in the secondary
                // brand color.
                Text(
                    doneItem.displaySize,
                    style = TextStyleSpec.BodyRegular,
                    color = ColorSpec.BrandSecondaryRegular.value(),
                )
            }
        }

        if (isLastItem) {
            SubSectionDivider()
        }
    }
}
