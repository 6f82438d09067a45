/*
 * Draws a card for a completed promotion. At the top is a light promotional header band with a
 * Lottie animation and a close icon over its top-end corner. Below it sit a centered title and
 * subtitle. The text and the close callback all come from the Configuration.PromoCompletionBanner
 * passed in. The composable holds no state, so the banner is dismissed only if the caller acts on
 * onClose.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandPromotionalDark
import com.instacart.design.compose.atoms.colors.brandPromotionalLight
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.progress.tracker.Configuration

@Composable
fun PromoCompletionBanner(banner: Configuration.PromoCompletionBanner, modifier: Modifier = Modifier) {
    Card(modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A Box lets the close icon overlap the animation. fillMaxWidth stretches the light
            // background across the whole card, while the text below stays centered by the Column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ColorSpec.brandPromotionalLight.value(), shape = RectangleShape),
                contentAlignment = Alignment.TopStart,
            ) {
                // The animation is the taller child, so it sets the header height: 32 + 120 + 32 =
                // 184dp.
                ContentBox(
                    LottieAnimation(LottieCompositionSpec.Asset("progress_tracker_promo_complete.json")),
                    Modifier
                        .padding(32.dp)
                        .size(120.dp)
                        .align(Alignment.Center)
                )
                // Modifier order matters here. The outer padding places the icon 12dp in from the
                // corner. The clip shapes the click ripple as a circle. The inner 4dp padding
                // makes the tap area 32dp around the 24dp glyph.
                IconBox(
                    Icons.Close,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .clip(CircleShape)
                        .clickable(onClick = banner.onClose)
                        .padding(4.dp)
                        .size(24.dp),
                )
            }
            // The title uses the Subtitle style in the dark promotional color, 24dp below the
            // header.
            Text(
                banner.title,
                Modifier.padding(top = 24.dp, bottom = 8.dp),
                TextStyleSpec.Subtitle,
                ColorSpec.brandPromotionalDark.value(),
                textAlign = TextAlign.Center,
            )
            // The subtitle keeps Text's default style and color; its bottom padding spaces it from
            // the card edge.
            Text(banner.subtitle, Modifier.padding(bottom = 24.dp), textAlign = TextAlign.Center)
        }
    }
}
