/*
 * Describes a post-batch card in UI terms, using design-system colors, content slots, network
 * images and attributed text in place of raw color names, URLs and text values. Most visual parts
 * are nullable so missing pieces can be left out, while the button spec is required.
 */
package com.instacart.shopper.metrics.event.info

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

sealed interface EventInfoSpec {
    data class PostBatchCard(
        val backgroundColor: ColorSpec?,
        val backgroundAnimationSlot: ContentSlot?,
        val avatarSlot: NetworkImage?,
        val avatarBackgroundColor: ColorSpec?,
        val avatarAnimationSlot: ContentSlot?,
        val illustrationSlot: NetworkImage?,
        val illustrationAnimationSlot: ContentSlot?,
        val title: AttributedTextSpec?,
        val message: AttributedTextSpec?,
        val icons: List<Icon>,
        val logoSlot: NetworkImage?,
        val buttonSpec: ButtonSpec,
        val analyticsProperties: Map<String, String>
    ) : EventInfoSpec {
        /**
         * All four parts default to null, so an icon can set any subset of them.
         */
        data class Icon(
            val text: AttributedTextSpec? = null,
            val subtext: AttributedTextSpec? = null,
            val animationSlot: ContentSlot? = null,
            val imageSlot: NetworkImage? = null
        )
    }
}
