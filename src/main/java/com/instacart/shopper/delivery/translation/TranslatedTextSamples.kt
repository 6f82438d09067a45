/*
 * Renders a column of sample translation widgets, spaced 16 dp apart and padded clear of the
 * system bars. The first TranslatedText is interactive: its state lives in remembered mutable
 * state, and each click flips it between TRANSLATED and ORIGIN, which rebuilds the spec on
 * recomposition. The remaining samples use fixed states and no-op clicks. They show FAILED and
 * SHIMMER text with only an original string, then one footer for each of the five State values.
 */
package com.instacart.shopper.delivery.translation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
fun TranslatedTextSamples() {
    Column(
        modifier = Modifier
            .systemBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps this state across recompositions. Without it, every recomposition would
        // reset the sample to TRANSLATED and the toggle would never stick.
        val translationState = remember { mutableStateOf(TranslatedTextSpec.State.TRANSLATED) }

        // Reading translationState.value here subscribes this composition, so a click that changes
        // it redraws the text with the flipped state.
        TranslatedText(
            spec = TranslatedTextSpec(
                translatedText = ValueText("Otros sabores también están bien."),
                originalText = ValueText("Other flavors are fine too."),
                state = translationState.value,
                hashKey = "hashKey",
                label2 = ValueText("Delivery note"),
                onClick = {
                    translationState.value = if (translationState.value == TranslatedTextSpec.State.TRANSLATED) TranslatedTextSpec.State.ORIGIN else TranslatedTextSpec.State.TRANSLATED
                }
            )
        )

        // Supplies only originalText, relying on the spec's defaults for the translation, hash key
        // and label.
        TranslatedText(
            spec = TranslatedTextSpec(
                originalText = ValueText("Other flavors are fine too."),
                state = TranslatedTextSpec.State.FAILED,
                onClick = {}
            )
        )


        // SHIMMER, like FAILED, is shown without any translated text supplied.
        TranslatedText(
            spec = TranslatedTextSpec(
                originalText = ValueText("Other flavors are fine too."),
                state = TranslatedTextSpec.State.SHIMMER,
                onClick = {}
            )
        )

        // Each footer gets the same Keyline horizontal padding and full width, so the only
        // difference between them is the state.
        TranslationTextFooter(
            state = TranslatedTextSpec.State.SHIMMER,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .fillMaxWidth()
        )

        TranslationTextFooter(
            state = TranslatedTextSpec.State.TRANSLATED,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .fillMaxWidth()
        )

        TranslationTextFooter(
            state = TranslatedTextSpec.State.ORIGIN,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .fillMaxWidth()
        )

        TranslationTextFooter(
            state = TranslatedTextSpec.State.LOADING,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .fillMaxWidth()
        )

        // FAILED is the only state whose button text appends a second segment, so this footer
        // shows the longest label.
        TranslationTextFooter(
            state = TranslatedTextSpec.State.FAILED,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .fillMaxWidth()
        )
    }
}
