/*
 * Draws a small badge: a centered text label on a filled CircleShape background, with a minimum
 * size so short labels still read as a dot. BadgeCustom builds its modifier chain first and hands
 * it to a Box that centers a single Text, resolving each ColorSpec through value() during
 * composition. The remaining functions are previews that wrap the badge in PreviewThemeShopper and
 * vary its label, style, colors and device configuration.
 */
package com.instacart.shopper.ids.compose.custom

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
public fun BadgeCustom(
    textSpec: TextSpec,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyEmphasized,
    colorSpec: ColorSpec = ColorSpec.SystemGrayscale00,
    backgroundColorSpec: ColorSpec = ColorSpec.SystemDetrimentalRegular
) {
    // Order matters here. The minimum size comes first, so the painted background is at least 22
    // by 18 dp. Padding comes after the background, so the 4 dp inset sits inside the colored
    // area. A "0" label is narrower than the min width, so the badge stays 22 dp wide. "99+" grows
    // wider, and CircleShape then rounds the short ends into a pill.
    var finalModifier = modifier
        .defaultMinSize(minWidth = 22.dp, minHeight = 18.dp)
        .background(backgroundColorSpec.value(), shape = CircleShape)
        .padding(horizontal = 4.dp)
    // Center alignment keeps the label in the middle whenever the minimum size makes the box
    // larger than the text.
    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center
    ) {
        // TextAlign.Center centers lines within the text's own bounds, which matters if a long
        // label wraps.
        Text(text = textSpec, style = style, color = colorSpec.value(), textAlign = TextAlign.Center)
    }
}

@Preview(
    name = "Badge Custom",
    uiMode = UI_MODE_NIGHT_YES,
    group = "Both",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
internal fun PreviewBadgeCustom() {
    PreviewThemeShopper {
        // The first three badges use every default, and the Spacer separates them from the group
        // with overridden style and colors.
        Row {
            BadgeCustom(textSpec = TextSpec("0"))
            BadgeCustom(textSpec = TextSpec("99+"))
            BadgeCustom(textSpec = TextSpec("NEW"))
            Spacer(modifier = Modifier.width(4.dp))
            BadgeCustom(
                textSpec = TextSpec("1"),
                style = TextStyleSpec.AccentEmphasized,
                backgroundColorSpec = ColorSpec.BrandHighlightRegular,
                colorSpec = ColorSpec.SystemGrayscale99
            )
            BadgeCustom(
                textSpec = TextSpec("99+"),
                style = TextStyleSpec.AccentEmphasized,
                backgroundColorSpec = ColorSpec.SystemDetrimentalRegular,
                colorSpec = ColorSpec.SystemGrayscale00
            )
            BadgeCustom(
                textSpec = TextSpec("NEW"),
                style = TextStyleSpec.AccentEmphasized,
                backgroundColorSpec = ColorSpec.BrandHighlightRegular,
                colorSpec = ColorSpec.SystemGrayscale90
            )
            // This is the only variant that changes colors while keeping the default
            // BodyEmphasized style.
            BadgeCustom(
                textSpec = TextSpec("0"),
                backgroundColorSpec = ColorSpec.SystemGrayscale80,
                colorSpec = ColorSpec.BrandPrimaryRegular
            )
        }
    }
}

/**
 * This and the following previews each draw the same default "0" badge, so only the device or
 * canvas settings differ between them.
 */
@Composable
@Preview(
    name = "BadgeCustom_Sizes",
    group = "Sizes"
)
internal fun PreviewBadgeCustomSizes() {
    PreviewThemeShopper {
        BadgeCustom(textSpec = TextSpec("0"))
    }
}

@Composable
@Preview(
    name = "BadgeCustom_TabletLandscape",
    group = "Tablet Landscape",
    device = Devices.TABLET,
    widthDp = 1280,
    heightDp = 800
)
internal fun PreviewBadgeCustomTabletLandscape() {
    PreviewThemeShopper {
        BadgeCustom(textSpec = TextSpec("0"))
    }
}

@Composable
@Preview(
    name = "BadgeCustom_FoldableTall",
    group = "Foldable Tall",
    device = "spec:width=673dp,height=841dp,dpi=420,isRound=false,cutout=punch_hole,navigation=buttons"
)
internal fun PreviewBadgeCustomTallFold() {
    PreviewThemeShopper {
        BadgeCustom(textSpec = TextSpec("0"))
    }
}

@Composable
@Preview(
    name = "BadgeCustom_UltraWide",
    group = "Ultra Wide",
    device = "spec:width=2560dp,height=1024dp,dpi=160,orientation=landscape"
)
internal fun PreviewBadgeCustomUltraWide() {
    PreviewThemeShopper {
        BadgeCustom(textSpec = TextSpec("0"))
    }
}

@Composable
@Preview(
    name = "BadgeCustom_WearableRound",
    group = "Wearable Round",
    device = Devices.WEAR_OS_SQUARE,
    widthDp = 220,
    heightDp = 220
)
internal fun PreviewBadgeCustomWearableRound() {
    PreviewThemeShopper {
        BadgeCustom(textSpec = TextSpec("0"))
    }
}
