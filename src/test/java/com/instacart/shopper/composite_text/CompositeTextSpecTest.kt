/*
 * Checks the click handler that CompositeTextSpec builds from the parts of a CompositeText. Each
 * part with an OnClick is tagged in the annotated string, and a click on a range carrying that tag
 * runs the part's action. Text without any clickable part gets no handler at all.
 */
package com.instacart.shopper.composite_text

import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One part of the text, with an optional click action.
 */
private typealias Part = AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>

@RunWith(RobolectricTestRunner::class)
class CompositeTextSpecTest {

    @Test
    fun aClickOnATaggedRangeRunsThatPartsAction() {
        val clicks = mutableListOf<String>()
        val terms = AttributedText.OnClick { clicks += "terms" }
        val help = AttributedText.OnClick { clicks += "help" }
        val parts: List<Part> = listOf(
            AttributedText(text = "Read the ".toTextSpec()),
            AttributedText(text = "terms".toTextSpec(), onClick = terms),
            AttributedText(text = " or ".toTextSpec()),
            AttributedText(text = "help".toTextSpec(), onClick = help),
        )
        val spec = CompositeTextSpec(CompositeText(parts))

        // onAnnotatedStringClick is marked deprecated; the suppression covers only this call.
        @Suppress("DEPRECATION")
        val onClick = spec.onAnnotatedStringClick()!!
        // Actions are picked by the range's tag: help sits at 18 to 22 in the joined text, yet a
        // range at 13 to 17 tagged with help's tag still runs help.
        onClick(AnnotatedString.Range(help.tag, 13, 17, help.tag))
        onClick(AnnotatedString.Range(terms.tag, 9, 14, terms.tag))
        // A tag that belongs to no part, such as url, runs nothing.
        onClick(AnnotatedString.Range("url", 0, 4, "url"))

        // Actions run in click order, once per click.
        assertEquals(listOf("help", "terms"), clicks)
    }

    @Test
    fun textWithoutClickablePartsHasNoClickHandler() {
        val parts: List<Part> = listOf(AttributedText(text = "Plain".toTextSpec()))
        val spec = CompositeTextSpec(CompositeText(parts))

        @Suppress("DEPRECATION")
        assertNull(spec.onAnnotatedStringClick())
    }
}
