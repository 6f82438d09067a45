/*
 * Renders a chat message as a tappable row that shows either its original or its translated text,
 * depending on the State held in TranslatedTextSpec. TranslatedText branches on that state:
 * SHIMMER draws the TranslationShimmer skeleton, and every other state draws an icon, the quoted
 * message, the TranslationTextFooter and an optional second label. The footer takes only the
 * state; it shows the text from TranslateButtonText and, in TRANSLATED, adds an attribution image.
 * The preview stacks several specs, separated by dividers, to show each layout.
 */
package com.instacart.shopper.delivery.translation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.IconSize
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.PlaceholderIcon
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import com.instacart.shopper.delivery.translation.TranslatedTextSpec.State
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.shopper.ids.shopper.loading.LoadingTextSpec

@Composable
fun TranslatedText(
    spec: TranslatedTextSpec,
    modifier: Modifier = Modifier
) {
    // The SHIMMER branch ignores the caller's modifier and spec.onClick, so the skeleton takes the
    // default layout and cannot be tapped.
    when (spec.state) {
        State.SHIMMER -> {
            TranslationShimmer()
        }

        else -> {
            // Clicks are disabled only in LOADING, so onClick cannot fire again while that state
            // lasts; onClick receives the whole spec. Padding comes after clickable, so the touch
            // area includes the padding. semantics(true) merges the children into one
            // accessibility node, so the row is read as a single item.
            Row(
                modifier = modifier
                    .clickable(spec.state != State.LOADING) { spec.onClick(spec) }
                    .padding(horizontal = Keyline, vertical = 10.dp)
                    .fillMaxWidth()
                    .semantics(true) {},
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The null content description marks the icon as decorative; the merged row's text
                // carries the meaning.
                Icon(Icons.Chat, null)

                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The quoted text is translatedText only in TRANSLATED and only when it is
                    // non-null, otherwise originalText. For example, with originalText "Quote" and
                    // translatedText "quote trans", TRANSLATED shows "quote trans" and LOADING
                    // shows "Quote". animateContentSize smooths the height change when the two
                    // strings differ in length.
                    Text(
                        spec = ResourceTextWithFormatArgs(
                            resource = R.string.sdt_quote_wrapper,
                            formatArgs = listOf(
                                if (spec.state == State.TRANSLATED) spec.translatedText
                                    ?: spec.originalText
                                else spec.originalText
                            )
                        ),
                        modifier = Modifier.animateContentSize(),
                    )

                    TranslationTextFooter(spec.state)

                    // The second line is drawn only when label2 is non-null, so a spec without it
                    // adds no empty gap.
                    if (spec.label2 != null) {
                        Text(
                            spec = spec.label2,
                            textStyleSpec = TextStyleSpec.BodyRegular,
                            textColor = ColorSpec.SystemGrayscale60.value()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the skeleton for the SHIMMER state: a grey placeholder icon beside two loading bars, in
 * place of the real message.
 */
@Composable
fun TranslationShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Keyline),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconBox(
            icon = PlaceholderIcon,
            color = ColorSpec.SystemGrayscale30,
            modifier = Modifier.size(IconSize)
        )

        // weight(1f) gives the column all the row width left after the icon, and fillMaxWidth lets
        // the loading bars reach the end padding.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoadingText(
                textList = listOf(
                    LoadingTextSpec(1f, TextStyleSpec.BodyEmphasized, ColorSpec.SystemGrayscale80),
                    LoadingTextSpec(1f, TextStyleSpec.BodyEmphasized, ColorSpec.SystemGrayscale60)
                )
            )
        }
    }
}

/**
 * animateContentSize on the footer row animates the width change when the attribution image
 * appears or disappears as the state changes.
 */
@Composable
fun TranslationTextFooter(
    state: State,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every state other than SHIMMER shows the text built by TranslateButtonText from the
        // state; SHIMMER shows a single loading bar instead.
        if (state != State.SHIMMER) {
            Text(TranslateButtonText(state))
        } else {
            LoadingText(
                textList = listOf(
                    LoadingTextSpec(0.66f, ShopperOnlyLabelEmphasized, ColorSpec.SystemGrayscale60)
                )
            )
        }
        // The attribution image is added only in TRANSLATED, after the footer text, and its null
        // content description leaves it out of accessibility output.
        if (state == State.TRANSLATED) {
            // Attribution image with a fixed width and height.
            Image(
                painter = painterResource(R.drawable.ic_translated_by_google),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .width(91.dp)
                    .height(12.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Shows one row per case in a single preview, so the layouts can be compared side by side.
 */
@Preview
@Composable
private fun TranslatedTextPreview() = PreviewThemeShopper {
    Surface {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(8.dp))

            // translatedText is set only when the current time in milliseconds is even, so each
            // preview render shows either the translated or the untranslated version at random.
            TranslatedText(
                TranslatedTextSpec(
                    originalText = "I'm on my way to the store for your order!",
                    translatedText = "regressing sad pumpkins".takeIf { System.currentTimeMillis().rem(2) == 0L }
                )
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorSpec.SystemGrayscale20.value(),
                thickness = 1.dp
            )

            // A LOADING row: its quote shows originalText and the row ignores taps.
            TranslatedText(
                TranslatedTextSpec(
                    originalText = "Quote",
                    state = State.LOADING
                )
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorSpec.SystemGrayscale20.value(),
                thickness = 1.dp
            )

            // A SHIMMER row: only the skeleton is drawn, and the given originalText is never
            // shown.
            TranslatedText(
                TranslatedTextSpec(
                    originalText = "Quote",
                    state = State.SHIMMER,
                )
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorSpec.SystemGrayscale20.value(),
                thickness = 1.dp
            )
            // Sets translatedText to a fixed value, so the translated version can be seen on every
            // render.
            TranslatedText(
                TranslatedTextSpec(
                    originalText = "Quote",
                    translatedText = "quote trans"
                )
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = ColorSpec.SystemGrayscale20.value(),
                thickness = 1.dp
            )

            // Sets label2, so this row shows the extra grey line under the footer; its translation
            // appears at random, as in the first row.
            TranslatedText(
                spec = TranslatedTextSpec(
                    originalText = "I'm on my way to the store for your order!",
                    label2 = "Translated from Spanish",
                    translatedText = "regressing sad pumpkins".takeIf { System.currentTimeMillis().rem(2) == 0L }
                )
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorSpec.SystemGrayscale20.value(),
                thickness = 1.dp
            )
        }
    }
}
