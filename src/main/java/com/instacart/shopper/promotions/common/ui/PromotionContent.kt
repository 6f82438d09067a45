/*
 * Describes promotion content as a closed set of immutable data types: text, images, rows of
 * labels with an optional image, buttons, dividers, timelines, maps, and cards that hold further
 * content. The interface is sealed, so code that renders it can switch over every kind and the
 * compiler checks that none is missed. Because cards nest other content, a promotion forms a tree.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.DividerSpec

sealed interface PromotionContent {

    /**
     * A row pairs an optional image with any number of rich-text labels, and a null image gives a
     * row of labels only.
     */
    data class Row(
        val image: Image?,
        val labels: List<RichTextSpec>
    ) : PromotionContent {

        /**
         * A row image comes either from a URL or from a design-system icon slot. It is separate
         * from the top-level Image content type.
         */
        sealed interface Image {
            data class Url(val url: String): Image
            data class Icon(val icon: IconSlot): Image
        }
    }

    data class Text(
        val text: RichTextSpec,
        val alignment: BiasAlignment.Horizontal,
    ) : PromotionContent {

        /**
         * This is a start-aligned shorthand. The cast works only while Alignment.Start is a
         * BiasAlignment.Horizontal, and otherwise it throws ClassCastException when the object is
         * built.
         */
        constructor(spec: RichTextSpec) : this(
            text = spec,
            alignment = Alignment.Start as BiasAlignment.Horizontal,
        )
    }

    data class Image(
        val url: String,
        val width: Dp,
        val height: Dp,
        val alignment: Alignment.Horizontal,
    ) : PromotionContent {

        /**
         * This builds a centred image of the given size without taking a URL argument.
         */
        constructor(
            width: Dp,
            height: Dp,
        ) : this(
            url = "",
            width = width,
            height = height,
            alignment = Alignment.CenterHorizontally,
        )
    }

    /**
     * Content is a nested list, so a card can contain other cards. The background, border and
     * onClick are each optional.
     */
    data class Card(
        val content: List<PromotionContent>,
        val background: ColorSpec?,
        val border: ColorSpec?,
        val onClick: (() -> Unit)?,
    ) : PromotionContent

    /**
     * Data class equality compares the onClick lambda by reference, so two buttons with matching
     * labels but separately created handlers are not equal.
     */
    data class Button(
        val label: String,
        val onClick: () -> Unit,
    ) : PromotionContent

    data class Divider(
        val spec: DividerSpec,
    ) : PromotionContent

    data class Timeline(
        val spec: PromotionTimelineSpec,
    ) : PromotionContent

    data class Map(
        val spec: PromotionMapSpec,
    ) : PromotionContent
}
