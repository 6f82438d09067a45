/*
 * Describes an announcement as one of two layouts, Default and Stacked. Because the interface is
 * sealed, a renderer can switch over both cases exhaustively. Each layout carries a Background, so
 * the background can be read without knowing which layout it is.
 */
package com.instacart.design.compose.organisms.specs

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeTextSpec

@Immutable
sealed interface AnnouncementSpec {
    val background: Background

    enum class Background {
        Standard,
        Subtle,
        Plus,
    }

    enum class ButtonVariant {
        Standard,
        Plus,
    }

     /**
      * Default takes a RichTextSpec title, an optional leading icon and a trailing button. Stacked
      * takes a CompositeTextSpec title, a disclaimer and a button.
      */
     data class Default(
        val title: RichTextSpec,
        val text: CompositeTextSpec?,
        override val background: Background,
        val leadingIcon: IconSlot?,
        val trailingSlot: Trailing.Button?,
    ) : AnnouncementSpec

     data class Stacked(
        val title: CompositeTextSpec,
        val text: CompositeTextSpec?,
        override val background: Background,
        val disclaimer: ValueText?,
        val button: Trailing.Button?,
    ) : AnnouncementSpec

    sealed interface Trailing {

        /**
         * loading defaults to false, so callers set it only when the button should show a pending
         * state; variant picks Standard or Plus.
         */
        @Immutable
        data class Button(
            val label: ValueText,
            val onClick: () -> Unit,
            val variant: ButtonVariant,
            val loading: Boolean = false,
        ) : Trailing

        @Immutable
        data class Image(
            val image: LibraryImageUrl,
        ) : Trailing
    }
}
