/*
 * Builds the styled label for a translation toggle from a TranslatedTextSpec.State. It implements
 * RichTextSpec with no inline content and no click handler, so value() is the only member that
 * produces output. value() must run inside composition because it reads colors, text styles and
 * string resources.
 */
package com.instacart.shopper.delivery.translation

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class TranslateButtonText(
    val state: TranslatedTextSpec.State,
) : RichTextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated in RichTextSpec")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun value(): AnnotatedString {
        val text = buildAnnotatedString {
            // TRANSLATED and ORIGIN get the brand color, and every other state, including FAILED,
            // LOADING and SHIMMER, gets gray.
            withStyle(SpanStyle(color = when (state) {
                TranslatedTextSpec.State.TRANSLATED,
                TranslatedTextSpec.State.ORIGIN -> ColorSpec.BrandPrimaryRegular
                else -> ColorSpec.SystemGrayscale60
            }.value())) {
                // Only the fontSize is taken from the chosen TextStyleSpec, so its other
                // properties, such as weight, do not reach the text.
                withStyle(SpanStyle(fontSize = when (state) {
                    TranslatedTextSpec.State.TRANSLATED,
                    TranslatedTextSpec.State.ORIGIN -> TextStyleSpec.AccentRegular
                    else -> TextStyleSpec.BodyRegular
                }.value().fontSize)) {
                    // state.text is a string resource id carried by each State value.
                    append(stringResource(state.text))
                }
            }

            // FAILED adds a second segment after a space. It is brand colored at body size, so it
            // stands out from the gray first segment.
            if (state == TranslatedTextSpec.State.FAILED) {
                append(" ")
                withStyle(SpanStyle(color = ColorSpec.BrandPrimaryRegular.value())) {
                    withStyle(SpanStyle(fontSize = TextStyleSpec.BodyRegular.value().fontSize)) {
                        append(stringResource(R.string.sdt_translate_state_failed2))
                    }
                }
            }
        }

        return text
    }
}
