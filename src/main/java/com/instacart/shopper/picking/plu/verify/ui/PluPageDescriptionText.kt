/*
 * Builds the verify screen's description as rich text: a normal-weight description, a space, then
 * a bold, brand-colored link that carries a string annotation. Clicks go through
 * onAnnotatedStringClick, which sends CantFindPluClicked to the injected consumer only when the
 * clicked range has the link's tag.
 */
package com.instacart.shopper.picking.plu.verify.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.picking.plu.verify.PluVerifyEvent
import com.instacart.shopper.picking.plu.verify.R

/**
 * Verify screen description followed by a bold, clickable "can't find PLU" link.
 */
internal data class PluPageDescriptionText(private val eventConsumer: (PluVerifyEvent) -> Unit) :
    RichTextSpec {
    /**
     * No inline placeholders are used, so the map is empty.
     */
    override fun inlineContent(): Map<String, InlineTextContent> = mapOf()

    /**
     * Ranges with any other tag are ignored, and each matching click sends a new event instance.
     */
    override fun onAnnotatedStringClick(): (AnnotatedString.Range<String>) -> Unit = { range ->
        if (range.tag == SCAN_PLU_TAG) eventConsumer(PluVerifyEvent.CantFindPluClicked())
    }

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            val description = stringResource(R.string.verify_item_screen_description)
            val scanPluText = stringResource(R.string.cant_find_plu)
            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) { append(description) }
            append(" ")
            withStyle(
                style =
                    SpanStyle(
                        color = ColorSpec.BrandPrimaryDark.value(),
                        fontWeight = FontWeight.Bold
                    )
            ) {
                // The annotation covers only the link text, so clicks on the description match no
                // tag.
                val annotationIndex = pushStringAnnotation(SCAN_PLU_TAG, "")
                try {
                    append(scanPluText)
                } finally {
                    // Popping in finally keeps the annotation stack balanced even if append
                    // throws.
                    pop(annotationIndex)
                }
            }
        }
    }

    private companion object {
        const val SCAN_PLU_TAG = "1"
    }
}
