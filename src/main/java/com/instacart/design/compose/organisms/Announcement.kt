/*
 * Renders an announcement card from an AnnouncementSpec, in either a side-by-side layout or a
 * stacked layout. Announcement takes the spec's button and passes its onClick to AnnouncementCard.
 * AnnouncementCard draws the bordered, rounded, coloured card, makes the whole card clickable when
 * that handler exists, and then shows the chosen layout inside it. Both layouts use Texts for the
 * title and optional body, and Button turns the spec's button into a CompactButton.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.click.clickable as designClickable
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.buttons.CompactButton
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.CompactButtonSpec
import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.design.compose.organisms.specs.AnnouncementSpec.Trailing
import com.instacart.shopper.composite_text.CompositeTextSpec

/**
 * Border, clip and background all use this one shape, so the stroke, the ripple and the fill
 * follow the same 8dp corners.
 */
val CardShape = RoundedCornerShape(8.dp)
val CardStroke = BorderStroke(width = 1.dp, color = SystemGrayscale20)

@Composable
fun Announcement(
    spec: AnnouncementSpec,
    modifier: Modifier = Modifier,
) {
    val background = spec.background
    // The card reuses the button's handler, so tapping anywhere on the card runs the same lambda
    // as the button. When a spec has no button, the handler is null and the card is not clickable.
    val cardButton = when (spec) {
        is AnnouncementSpec.Default -> spec.trailingSlot
        is AnnouncementSpec.Stacked -> spec.button
    }
    AnnouncementCard(background, modifier, cardButton?.onClick) {
        when (spec) {
            is AnnouncementSpec.Default -> DefaultAnnouncement(spec)
            is AnnouncementSpec.Stacked -> StackedAnnouncement(spec)
        }
    }
}

@Composable
fun AnnouncementCard(
    background: AnnouncementSpec.Background,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // Each background option maps to a colour token, which is resolved to a colour by value()
    // during composition.
    val bgColor = when (background) {
        AnnouncementSpec.Background.Standard -> ColorSpec.SystemGrayscale10
        AnnouncementSpec.Background.Subtle -> ColorSpec.Surface
        AnnouncementSpec.Background.Plus -> ColorSpec.BrandTertiaryRegular
    }
    // Modifier order matters here. The outer padding comes first, so it acts as a margin outside
    // the border. Clip comes before the background and the click, so the ripple stays inside the
    // rounded corners. The click comes before the inner padding, so the padded area also responds
    // to taps.
    Box(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 8.dp)
            .border(CardStroke.width, CardStroke.brush, CardShape)
            .clip(CardShape)
            .background(bgColor.value(), CardShape)
            .then(if (onClick != null) Modifier.designClickable(null, ripple(), onClick = onClick) else Modifier)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) { content() }
}

@Composable
fun DefaultAnnouncement(spec: AnnouncementSpec.Default) {
    Row(verticalAlignment = Alignment.Top) {
        spec.leadingIcon?.let { icon ->
            IconBox(icon, IconSize.Medium)
            // The gap is added only together with the icon, so a card without an icon has no
            // leading space.
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The row aligns the icon and button to the top, but this column overrides that with its
        // own vertical centring. weight(1f) gives the column all the remaining width, which pushes
        // the trailing button to the end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            Texts(spec.title, spec.text)
        }
        spec.trailingSlot?.let { trailing -> Trailing(trailing) }
    }
}

@Composable
fun StackedAnnouncement(spec: AnnouncementSpec.Stacked) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Texts(spec.title, spec.text)
        // The disclaimer is composed only inside the button row, so a disclaimer set without a
        // button is never shown.
        spec.button?.let { button ->
            Row(verticalAlignment = Alignment.Top, modifier = Modifier.align(Alignment.End).padding(top = 8.dp)) {
                spec.disclaimer?.let {
                    Text(
                        text = it,
                        style = TextStyleSpec.AccentRegular,
                        color = ColorSpec.SystemGrayscale60.value(),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp)
                    )
                }
                Button(button)
            }
        }
    }
}

@Composable
fun Trailing(
    button: Trailing.Button
) {
    // The spacer keeps 8dp between the weighted text column and the button.
    Spacer(modifier = Modifier.size(8.dp))
    Button(button)
}

@Composable
fun Button(
    button: Trailing.Button
) {
    // clearAndSetSemantics replaces the button's own accessibility tree with just this label
    // string. minWidth keeps buttons with short labels at least 90dp wide.
    val accessibilityLabel = button.label.stringValue()
    val buttonType = when (button.variant) {
        AnnouncementSpec.ButtonVariant.Standard -> ButtonType.Primary
        AnnouncementSpec.ButtonVariant.Plus -> ButtonType.Plus
    }
    CompactButton(
        spec = CompactButtonSpec(
            text = button.label,
            onClick = button.onClick,
            enabled = true,
            type = buttonType
        ),
        modifier = Modifier
            .clearAndSetSemantics { contentDescription = accessibilityLabel }
            .defaultMinSize(minWidth = 90.dp)
    )
}

@Composable
fun Texts(title: RichTextSpec, text: CompositeTextSpec?) {
    Text(
        text = title,
        style = TextStyleSpec.BodyEmphasized,
        overflow = TextOverflow.Ellipsis
    )
    // The title is always drawn; the body line is skipped when it is null.
    if (text != null) {
        Text(
            text = text,
            style = TextStyleSpec.BodyRegular,
            overflow = TextOverflow.Ellipsis
        )
    }
}
