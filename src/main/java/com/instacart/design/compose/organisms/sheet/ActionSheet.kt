/*
 * Renders an action sheet as a column with two parts: a scrollable region holding an optional
 * title and description followed by one tappable row per action, and below it a button area
 * holding the secondary button. One scroll state is created here and passed to both
 * ScrollableSheetContent and BottomSheetButtons, so the button area is given the scroll position
 * of the list above it. ActionItem lays out each row with an optional icon and one or two
 * single-line labels, tinted by the action's color when one is set.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
internal fun ActionSheet(
    sheet: SheetSpec.StandardSheet.ActionSheet,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so the scroll position survives recomposition; the same instance is handed to
        // BottomSheetButtons below.
        val state = rememberScrollState()
        ScrollableSheetContent(
            state = state,
            content = {
                if (sheet.title != null || sheet.description != null) {
                    // The top gap is added only when a header exists; with neither title nor
                    // description, the first action sits below just the half-padding spacer
                    // further down.
                    Spacer(modifier = Modifier.height(SheetContentVerticalPadding))
                }

                if (sheet.title != null) {
                    Title(
                        title = sheet.title,
                        modifier = Modifier.padding(horizontal = SheetContentHorizontalPadding),
                    )
                }

                if (sheet.title != null && sheet.description != null) {
                    // The 4dp gap separates title and description, so it appears only when both
                    // are present.
                    Spacer(modifier = Modifier.height(4.dp))
                }

                if (sheet.description != null) {
                    Description(
                        description = sheet.description,
                        modifier = Modifier.padding(horizontal = SheetContentHorizontalPadding),
                    )
                }

                Spacer(modifier = Modifier.height(SheetContentVerticalPadding / 2))

                sheet.actions.forEach {
                    // Rows follow the list order. Each row adds half the vertical padding above
                    // and below itself, so with no header the first label sits a full
                    // SheetContentVerticalPadding below the top (half from the spacer plus half
                    // from the row). An empty list leaves only the two half-padding spacers.
                    ActionItem(action = it)
                }

                Spacer(modifier = Modifier.height(SheetContentVerticalPadding / 2))
            }
        )

        // Placed outside ScrollableSheetContent, so the secondary button stays below the scrolling
        // actions instead of scrolling with them.
        BottomSheetButtons(
            scrollState = state,
            content = {
                SecondaryButton(
                    text = sheet.secondaryButton.text,
                    onClick = sheet.secondaryButton.onClick,
                    modifier = Modifier.padding(
                        horizontal = ButtonContainerHorizontalPadding,
                        vertical = ButtonContainerVerticalPadding,
                    ),
                )
            }
        )
    }
}

@Composable
fun ActionItem(
    action: SheetSpec.Action,
) {
    // Padding is applied after clickable, so the touch target and indication cover the padded area
    // across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = LocalIndication.current,
                onClick = action.onClick,
            )
            .padding(
                horizontal = SheetContentHorizontalPadding,
                vertical = SheetContentVerticalPadding / 2
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when iconSlot is non-null. Without an action color it falls back
        // to defaultColor(), while the labels fall back to Color.Unspecified.
        action.iconSlot?.let {
            IconBox(
                icon = it,
                size = IconSize.Medium,
                color = action.color?.value() ?: defaultColor(),
            )
        }

        // weight(1f) gives the labels whatever width remains after the icon and the 8dp spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // softWrap is false, so a long label stays on one line rather than wrapping.
            Text(
                text = action.label,
                style = TextStyleSpec.BodyEmphasized,
                color = action.color?.value() ?: Color.Unspecified,
                softWrap = false,
            )

            // When sublabel is null, only the label is shown in the row.
            if (action.sublabel != null) {
                Text(
                    text = action.sublabel,
                    style = TextStyleSpec.BodyRegular,
                    color = action.color?.value() ?: Color.Unspecified,
                    softWrap = false,
                )
            }
        }
    }
}
