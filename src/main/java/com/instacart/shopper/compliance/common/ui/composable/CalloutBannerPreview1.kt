/*
 * Shows CalloutBanner in the IDE preview with every spec field set, so the leading image, title,
 * subtitle and background can be checked together.
 */
package com.instacart.shopper.compliance.common.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Only one tooling preview is defined, and it is private to this file.
 */
@Preview
@Composable
private fun CalloutBannerPreview() {
    // PreviewThemeShopper supplies the shopper theme, which the ColorSpec and TextStyleSpec values
    // used below are rendered against.
    PreviewThemeShopper {
        // The title and subtitle are built directly as AttributedText, without the transformer or
        // a service model. The sample image draws an 80dp swatch, which the banner places in its
        // 24dp-sized leading slot.
        CalloutBanner(
            spec = CalloutBannerSpec(
                leadingImage = CalloutBannerSampleImage(),
                title = AttributedTextSpec(
                    AttributedText(
                        "NYC Compliance Required".toTextSpec(),
                        ColorSpec.SystemGrayscale80,
                        TextStyleSpec.BodyRegular
                    )
                ),
                subtitle = AttributedTextSpec(
                    AttributedText(
                        "Setting a low maximum travel distance may result in fewer batches that match your preferences.".toTextSpec(),
                        ColorSpec.SystemGrayscale80,
                        TextStyleSpec.AccentEmphasized
                    )
                ),
                backgroundColor = ColorSpec.SystemDetrimentalLight
            )
        )
    }
}
