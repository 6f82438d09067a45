/*
 * Renders an information bottom sheet from one spec as a column with a scrolling body on top and
 * action buttons below it. InformationSheet creates a single scroll state and passes it to both
 * ScrollableSheetContent and BottomSheetButtons, so the two share one scroll position. The body
 * stacks the artwork, eyebrow, title, description, disclaimer and link in a fixed order, and each
 * optional part is left out when its spec field is null. Buttons turns each optional button spec
 * into a ButtonSpec and adds spacing around the buttons that are shown.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
internal fun InformationSheet(
    spec: SheetSpec.StandardSheet.InformationSheet,
    modifier: Modifier = Modifier,
) {
    // With mergeDescendants = true, the children's semantics are merged into this node, so
    // accessibility services treat the sheet content as a single element.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // rememberScrollState keeps the same state across recompositions, which keeps the scroll
        // position stable while both consumers read it.
        val scrollState = rememberScrollState()
        ScrollableSheetContent(
            modifier = Modifier.padding(horizontal = Keyline),
            state = scrollState
        ) {
            InformationSheetBody(spec)
        }
        BottomSheetButtons(scrollState) {
            // The close button fills the secondary slot. Either button may be null, and if both
            // are null Buttons draws only its leading spacer.
            Buttons(primaryButton = spec.primaryButton, secondaryButton = spec.closeButton)
        }
    }
}

@Composable
private fun ColumnScope.InformationSheetBody(
    spec: SheetSpec.StandardSheet.InformationSheet,
) {
    // The extra 16.dp spacer appears only when there is artwork. Without artwork, the content
    // starts after SheetContentVerticalPadding alone.
    spec.artwork?.let { artwork ->
        Spacer(Modifier.height(16.dp))
        Image(artwork)
    }
    Spacer(Modifier.height(SheetContentVerticalPadding))
    spec.eyebrowText?.let { eyebrow ->
        Text(
            text = eyebrow,
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandSecondaryRegular.value(),
            modifier = Modifier.padding(bottom = 4.dp)
        )
    }
    // Marking the title as a heading lets screen readers jump to it while navigating by headings.
    spec.title?.let { title ->
        Title(
            title = title,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .semantics { heading() },
        )
    }
    // The description is always drawn, and its text style comes from the spec instead of being
    // fixed here.
    Description(
        description = spec.description,
        style = spec.descriptionTextStyleSpec
    )
    // The disclaimer and the link each add 4.dp of top padding, which spaces them below the
    // description without a separate spacer.
    spec.disclaimer?.let { disclaimer ->
        Disclaimer(spec = disclaimer, modifier = Modifier.padding(top = 4.dp))
    }
    spec.link?.let { link ->
        Link(link, modifier = Modifier.padding(top = 4.dp))
    }
    // This matches the top SheetContentVerticalPadding, so the body has equal space above and
    // below its text.
    Spacer(Modifier.height(SheetContentVerticalPadding))
}

@Composable
private fun Image(slot: ContentSlot) {
    // Full-width artwork in a 16:9 frame
    ContentBox(slot, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
}

@Composable
private fun Link(link: SheetSpec.StandardSheet.InformationSheet.Link, modifier: Modifier) {
    // The interaction source is remembered so the same instance survives recomposition, and the
    // ripple indication gives feedback when the link is pressed.
    Text(
        text = link.text,
        style = TextStyleSpec.BodyLink,
        color = ColorSpec.SystemGrayscale80.value(),
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = link.onClick
        ),
    )
}

@Composable
private fun Disclaimer(spec: TextSpec, modifier: Modifier) {
    Text(
        text = spec,
        modifier = modifier,
        style = TextStyleSpec.BodyRegular,
    )
}

@Composable
private fun Buttons(
    primaryButton: SheetSpec.StandardSheet.InformationSheet.InformationButton?,
    secondaryButton: SheetSpec.StandardSheet.InformationSheet.InformationButton?,
) {
    Spacer(Modifier.height(ButtonContainerVerticalPadding))
    // Example: if both buttons are present, the order is spacer, primary, spacer, secondary,
    // spacer, which gives three gaps. With only one button there are two gaps.
    primaryButton?.let { button ->
        Button(
            spec = ButtonSpec(
                button.button.text,
                button.button.onClick,
                button.loading,
                button.enabled,
                button.type,
            )
        )
        Spacer(Modifier.height(ButtonContainerVerticalPadding))
    }
    // This uses the same mapping as the primary button. The fields are passed to ButtonSpec by
    // position, so their order must match its parameter order.
    secondaryButton?.let { button ->
        Button(
            spec = ButtonSpec(
                button.button.text,
                button.button.onClick,
                button.loading,
                button.enabled,
                button.type,
            )
        )
        Spacer(Modifier.height(ButtonContainerVerticalPadding))
    }
}
