/*
 * Holds the content of an empty-state screen: a required title with an optional description,
 * action and image, plus built-in drawable illustrations to choose the image from.
 */
package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.internal.ResIllustration

/**
 * The image defaults to the ConsumerProducts illustration, so callers must pass null explicitly to
 * show no image.
 */
data class EmptyStateSpec(
    val title: TextSpec,
    val description: RichTextSpec? = null,
    val action: Action? = null,
    val image: ContentSlot? = Illustration.ConsumerProducts
) {
    /**
     * Unlike the primary constructor, this one picks the Generic illustration and never sets an
     * action; a null description stays null.
     */
    constructor(title: String, description: String?) : this(
        title = title.toTextSpec(),
        description = description?.toTextSpec(),
        image = Illustration.Generic,
        action = null
    )

    data class Action(
        val text: TextSpec,
        val onClick: () -> Unit
    )

    // Built-in drawable illustrations usable as the empty state image.
    object Illustration {
        // Each illustration delegates its ContentSlot members to a ResIllustration built from one
        // drawable resource.
        data object Generic : ContentSlot by ResIllustration(R.drawable.cp_empty_state_generic)

        data object Shopper : ContentSlot by ResIllustration(R.drawable.cp_empty_state_shopper)

        data object ConsumerProducts : ContentSlot by ResIllustration(R.drawable.cp_empty_state_consumer_product)
    }
}
