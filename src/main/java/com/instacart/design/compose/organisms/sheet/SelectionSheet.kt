/*
 * Draws a sheet that lists selectable options in a scrolling column above one secondary button.
 * SelectionSheet turns each entry of selectionItems into a SelectionItem row. Each row reflects
 * its own enabled and selected flags and calls onSelected when tapped. The sheet creates one lazy
 * list state and hands it both to the list and to BottomSheetButtons, so the button area works
 * from the same scroll position as the list.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec.Selection
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.SelectionSheet

/**
 * Sets both the optional image's width and height and the minimum height of every row, so rows
 * with and without an image start from the same 32.dp floor.
 */
internal val SelectionImageSize = 32.dp

@Composable
fun SelectionItem(
    selection: Selection
) {
    // Clicks go straight to selection.onSelected and are off when isEnabled is false. Padding
    // comes after clickable, so the touch area includes it. Each row gets half the vertical
    // padding, so two neighbouring rows add up to one full SheetContentVerticalPadding between
    // labels.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = SelectionImageSize)
            .clickable(
                interactionSource = null,
                indication = LocalIndication.current,
                enabled = selection.isEnabled,
                onClick = selection.onSelected
            )
            .padding(
                horizontal = SheetContentHorizontalPadding,
                vertical = SheetContentVerticalPadding / 2
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With no imageSlot the label starts right at the horizontal padding, with no 8.dp gap
        // before it.
        selection.imageSlot?.let { imageSlot ->
            ContentBox(contentSlot = imageSlot, modifier = Modifier.size(SelectionImageSize))
        }

        // weight(1f) gives the label all width left after the image, which pushes the checkmark to
        // the trailing edge.
        Text(
            text = selection.label,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyEmphasized,
            color = when {
                // Disabled is checked first, so an item that is both disabled and selected is
                // drawn in systemGrayscale30, not defaultColor.
                !selection.isEnabled -> LocalCustomerColors.current.systemGrayscale30
                selection.isSelected -> LocalCustomerColors.current.defaultColor
                else -> LocalCustomerColors.current.systemGrayscale60
            }
        )

        // Only selected rows get the checkmark. Its null description leaves it without its own
        // accessibility label.
        if (selection.isSelected) {
            Icon(
                icon = Icons.Confirm,
                contentDescription = null,
                tint = LocalCustomerColors.current.brandPrimaryRegular,
                size = IconSize.Medium
            )
        }
    }
}

@Composable
fun SelectionSheet(
    selectionSheet: SelectionSheet,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val lazyListState = rememberLazyListState()
        // The half top padding plus the first row's own half padding gives one full
        // SheetContentVerticalPadding above it. weight(1f, fill = false) lets the list stay as
        // short as its rows but never grow past the height the Column has left beside the buttons.
        LazyColumn(
            modifier = Modifier
                .padding(top = SheetContentVerticalPadding / 2)
                .weight(1f, fill = false),
            state = lazyListState,
        ) {
            // Items are added without keys, so they are identified by position in selectionItems.
            selectionSheet.selectionItems.forEach { selection ->
                item {
                    SelectionItem(selection = selection)
                }
            }
        }

        // Passing lazyListState ties the button container to this list's scrolling.
        BottomSheetButtons(lazyListState) {
            SecondaryButton(
                text = selectionSheet.secondaryButton.text,
                onClick = selectionSheet.secondaryButton.onClick,
                modifier = Modifier.padding(
                    horizontal = ButtonContainerHorizontalPadding,
                    vertical = ButtonContainerVerticalPadding
                )
            )
        }
    }
}
