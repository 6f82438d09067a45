package com.instacart.shopper.ids.compose.eyebrow

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * Subtitle, subtitleStyleSpec, the decorations, the background colour and onClick may be null;
 * title and titleStyleSpec are always required.
 */
interface EyebrowSpec {

    val onClick: (() -> Unit)?
    val isVisible: Boolean

    /**
     * Defines the color of the eyebrow view.
     */
    val backgroundColor: ColorSpec?

    /**
     * Spec to display the leading decoration view.
     */
    val leadingDecoration: LeadingDecorationSpec?

    /**
     * Spec to display the trailing decoration view.
     */
    val trailingDecoration: TrailingDecorationSpec?

    /**
     * The eyebrow subtitle text.
     */
    val subtitle: RichTextSpec?

    /**
     * Defines the text color, font and style of the eyebrow subtitle text.
     */
    val subtitleStyleSpec: TextStyleSpec?

    /**
     * The eyebrow title text.
     */
    val title: RichTextSpec

    /**
     * Defines the text color, font and style of the eyebrow title text.
     */
    val titleStyleSpec: TextStyleSpec
}
