/*
 * Draws a tappable rounded card inside a Coachmark, with an icon beside a title and an optional
 * subtitle, all read from an OpportunitiesBannerSpec. The caller's modifier is extended with full
 * width, an outer margin, an optional background, a clip and a click handler that calls
 * spec.onClick with a bounded gray ripple and the button role. The preview draws two banners with
 * long text to check wrapping: one with only a title, and one with a short title and a long
 * subtitle.
 */
package com.instacart.shopper.earnings.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewTheme
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * Modifier order matters here: padding comes first, so the 16dp horizontal and 8dp vertical margin
 * sits outside the colored, clipped and clickable area, and taps in that margin do not trigger
 * onClick.
 */
@Composable
fun OpportunitiesBanner(
    spec: OpportunitiesBannerSpec,
    modifier: Modifier = Modifier
) {
    // The background and the clip share this shape, so the fill and the ripple have the same 12dp
    // corners.
    val shape = RoundedCornerShape(12.dp)

    // The banner is the content of the Coachmark, which is configured from spec.coachmarkSpec.
    Coachmark(spec = spec.coachmarkSpec) {
        // When backgroundColor is null, the let returns the chain unchanged and no background is
        // drawn. The clip comes before clickable so the ripple cannot spill past the rounded
        // corners.
        val bannerModifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .let { initial ->
                spec.backgroundColor?.let { initial.then(Modifier.background(it.value, shape)) } ?: initial
            }
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = Color.DarkGray),
                role = Role.Button,
                onClick = spec.onClick
            )

        Box(bannerModifier, contentAlignment = Alignment.TopStart) {
            // With 8dp padding above and below, the 30dp icon needs only 46dp, so the 52dp minimum
            // sets the height unless the text column is taller.
            Row(
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 52.dp)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is a fixed 30dp square whatever the size of its image.
                ContentBox(spec = spec.icon, modifier = Modifier.size(30.dp))
                Spacer(modifier = Modifier.width(8.dp))
                // The Row measures the icon and spacer first, so fillMaxWidth here takes only the
                // width that is left, and long text has to fit within it.
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(spec = spec.title)
                    // A null subtitle adds neither the 1dp spacer nor a second Text, so a
                    // title-only banner has no extra gap.
                    spec.subtitle?.let { subtitle ->
                        Spacer(modifier = Modifier.height(1.dp))
                        Text(spec = subtitle)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun OpportunitiesBannersPreview() {
    PreviewTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title-only case: a long emphasized title and a null subtitle.
            OpportunitiesBanner(
                spec = OpportunitiesBannerSpec(
                    key = OpportunitiesBannerSpec.BannerKey.COMING_SOON,
                    icon = ResourceImage(R.drawable.ic_check_circle_bg_green),
                    title = AttributedTextSpec(
                        AttributedText(
                            "Very long title that doesn't fit into one line and should not be cut, we expect it to be handled properly. Again I repeat one more time this is a very long title that doesn't fit into one line ".toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized
                        )
                    ),
                    subtitle = null,
                    backgroundColor = ColorSpec.SystemGrayscale00
                )
            )
            // Two-line case: a short title above a long subtitle, to see how the subtitle wraps
            // under the title.
            OpportunitiesBanner(
                spec = OpportunitiesBannerSpec(
                    key = OpportunitiesBannerSpec.BannerKey.COMING_SOON,
                    icon = ResourceImage(R.drawable.ic_check_circle_bg_green),
                    title = AttributedTextSpec(
                        AttributedText(
                            "Title".toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized
                        )
                    ),
                    subtitle = AttributedTextSpec(
                        AttributedText(
                            "Very long title that doesn't fit into one line and should not be cut, we expect it to be handled properly. Again I repeat one more time this is a very long title that doesn't fit into one line ".toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized
                        )
                    ),
                    backgroundColor = ColorSpec.SystemGrayscale00
                )
            )
        }
    }
}
