/*
 * Draws the address section of an active delivery: a row with a leading icon, a tappable two-line
 * address and chat and call circle buttons, plus a meta block with a sparkle-marked header and up
 * to three optional highlighted lines. AddressActionsRow and AddressMeta are separate composables
 * that the caller places. They share IconSize and TextPadding so the meta block's text starts at
 * the same x-offset as the address text. All text, enabled flags and click callbacks come from the
 * spec objects, and nothing here holds state.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.delivering.activedelivery.VerticalPadding
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

internal val IconSize = 24f.dp
internal val TextPadding = 8f.dp

@Composable
internal fun AddressActionsRow(
    spec: AddressActionSpec,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Keyline, vertical = VerticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Sized by IconSize, which AddressMeta also uses to compute its indent, so changing it
        // shifts both blocks together.
        IconBox(icon = spec.leadingIconSlot, modifier = Modifier.size(IconSize))

        // Padding comes before clickable, so the 8dp gap is outside the tap area. Merged semantics
        // make both address lines one accessibility element. weight(1f) gives this column the
        // width left after the leading icon and both circle buttons, which pushes the buttons to
        // the row's end.
        Column(
            modifier = Modifier
                .padding(start = TextPadding)
                .clickable(
                    onClick = spec.addressClick,
                )
                .semantics(mergeDescendants = true) {}
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first line is emphasized in darker gray (80) and the second is regular in
            // lighter gray (60), which sets them apart visually.
            Text(
                text = spec.addressLine1,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale80.value(),
            )
            Text(
                text = spec.addressLine2,
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale60.value(),
            )
        }

        // Only the message icon carries a badge; the call icon is gated solely by canCall.
        CircleIcon(
            spec = CircleIconSpec(
                icon = Icons.Chat,
                contentDescription = spec.messageContentDescription,
                onClick = spec.messageClick,
                enabled = spec.isMessageEnabled,
                badge = spec.messagesSpec
            ),
            modifier = Modifier.padding(horizontal = 8f.dp)
        )

        // Uses the same 8dp horizontal padding as the chat button, so each button has 8dp on both
        // sides.
        CircleIcon(
            spec = CircleIconSpec(
                icon = Icons.Call,
                contentDescription = spec.callContentDescription,
                onClick = spec.callClick,
                enabled = spec.canCall,
            ),
            modifier = Modifier.padding(horizontal = 8f.dp)
        )
    }
}

@Composable
internal fun AddressMeta(spec: MetaInfoSpec) {
    // row text padding + icon size
    val padding = TextPadding + IconSize + Keyline
    // The start padding equals the row's own start padding (Keyline) plus the 24dp icon plus the
    // 8dp text gap, that is 32dp + Keyline. This puts the meta text directly under addressLine1.
    Column(
        modifier = Modifier.padding(start = padding, end = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 13dp sparkle and the label share BrandHighlightRegular, with a 5dp gap between
            // them.
            IconBox(Icons.Sparkle.customize(tint = ColorSpec.BrandHighlightRegular), modifier = Modifier.size(13.dp))
            Text(
                text = ResourceText(R.string.ad_meta_add_insight),
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.BrandHighlightRegular.value(),
                modifier = Modifier.padding(start = 5.dp)
            )
        }
        // Placed in the same column, so the optional lines inherit the indent and stack below the
        // header.
        InfoToTextSpec(spec)
    }
}

@Composable
internal fun InfoToTextSpec(spec: MetaInfoSpec) {
    // Society, code and lastLine are each drawn only when non-null, always in that order. If all
    // three are null, only the header row shows.
    if (spec.society != null) {
        Text(
            text = spec.society,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.BrandHighlightRegular.value(),
        )
    }
    if (spec.code != null) {
        Text(
            text = spec.code,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.BrandHighlightRegular.value(),
        )
    }
    if (spec.lastLine != null) {
        Text(
            text = spec.lastLine,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.BrandHighlightRegular.value(),
        )
    }
}
