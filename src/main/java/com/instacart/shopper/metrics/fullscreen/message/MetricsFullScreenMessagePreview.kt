/*
 * Builds sample data for a tooling preview of MetricsFullscreenMessage. Two solid rounded boxes
 * act as image slots: one with a fixed size for the hero image, and one that takes its size from
 * the caller for each carousel icon. sampleMetricsFullscreenMessageSpec combines these slots with
 * a styled title, a long subtitle and ten icons. The preview function wraps the composable in
 * PreviewThemeShopper and renders that spec. carouselImageIcon and the sample spec are not
 * private, so other code can reuse them.
 */
package com.instacart.shopper.metrics.fullscreen.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.BrandLoyaltyLight
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * The hero slot is a fixed 155 by 164 dp box with 20 dp corners. It is private, so only the sample
 * spec below uses it.
 */
private val largeCarouselImageIcon = ContentSlot {
    Box(
        modifier = Modifier
            .size(width = 155.dp, height = 164.dp)
            .background(
                ColorSpec.BrandLoyaltyLight.value,
                RoundedCornerShape(20.dp),
            )
    )
}

/**
 * Unlike the hero slot, this box has no size of its own. fillMaxSize makes it fill whatever bounds
 * the caller gives it, and its corners are 4 dp.
 */
val carouselImageIcon = ContentSlot {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                ColorSpec.BrandLoyaltyLight.value,
                RoundedCornerShape(4.dp),
            )
    )
}

/**
 * The title uses the Subtitle style and the subtitle uses BodyRegular, both in SystemGrayscale00.
 * The same slot instance appears ten times in imageIcons.
 */
val sampleMetricsFullscreenMessageSpec = MetricsFullscreenMessageSpec(
    heroImage = largeCarouselImageIcon,
    title = AttributedTextSpec(
        AttributedText(
            text = "You’ve got early access to Diamond Cart rewards!".toTextSpec(),
            color = ColorSpec.SystemGrayscale00,
            style = TextStyleSpec.Subtitle,
        )
    ),
    subtitle = AttributedTextSpec(
        AttributedText(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit essecillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.".toTextSpec(),
            color = ColorSpec.SystemGrayscale00,
            style = TextStyleSpec.BodyRegular,
        )
    ),
    imageIcons = listOf(
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
        carouselImageIcon,
    )
)

@Preview
@Composable
private fun MetricsFullscreenMessagePreview() {
    // PreviewThemeShopper supplies the theme around the message. The function is private and
    // annotated only for preview tooling.
    PreviewThemeShopper {
        MetricsFullscreenMessage(sampleMetricsFullscreenMessageSpec)
    }
}
