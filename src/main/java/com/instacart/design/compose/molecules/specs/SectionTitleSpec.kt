/*
 * Describes a section header: a keyed title with its text style, an optional Subtitle with its own
 * color, and an optional trailing element. Trailing is a sealed interface implemented by Action, a
 * labelled click handler, and by TrailingText, which holds no data. The companion factories fix
 * the style for common layouts, so callers choose a factory instead of setting titleTextStyle and
 * the subtitle color themselves.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

@Deprecated(
    message = "",
)
data class SectionTitleSpec(
    val key: String,
    val titleTextStyle: TextStyleSpec,
    val title: RichTextSpec,
    val subtitle: Subtitle? = null,
    val trailing: Trailing? = null,
) {

    @Deprecated("")
    data class Subtitle(
        val text: RichTextSpec,
        val color: ColorSpec
    )

    /**
     * As a data class, Action compares onClick by reference, so two Actions with separately
     * created lambdas are unequal.
     */
    @Deprecated("")
    data class Action(
        val text: ResourceText,
        val onClick: () -> Unit
    ) : Trailing

    @Deprecated("")
    sealed interface Trailing

    @Deprecated("")
    class TrailingText : Trailing {
        /**
         * All TrailingText instances compare equal because the class holds no state.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is TrailingText
        }

        // Every instance shares one hash, consistent with equals.
        override fun hashCode(): Int = TrailingText::class.hashCode()

        /**
         * The printed text is fixed and is the same for every instance.
         */
        override fun toString(): String = "TrailingText(text=null)"
    }

    companion object {
        /**
         * Puts the subtitle text in the title slot with the Subtitle style, leaves subtitle null,
         * and uses the optional action as the trailing element.
         */
        fun ofSubtitle(
            key: String,
            subtitle: RichTextSpec,
            action: Action? = null
        ): SectionTitleSpec {
            return SectionTitleSpec(
                key = key,
                titleTextStyle = TextStyleSpec.Subtitle,
                title = subtitle,
                subtitle = null,
                trailing = action
            )
        }

        /**
         * The subtitle is always colored SystemGrayscale60, and no trailing element is set.
         */
        fun ofTitleWithSubtitle(key: String, title: RichTextSpec, subtitle: RichTextSpec): SectionTitleSpec {
            return SectionTitleSpec(
                key = key,
                titleTextStyle = TextStyleSpec.Title,
                title = title,
                subtitle = Subtitle(
                    text = subtitle,
                    color = ColorSpec.SystemGrayscale60,
                )
            )
        }

        /**
         * A title alone, in the Title style, with no subtitle or trailing element.
         */
        fun A(key: String, title: RichTextSpec): SectionTitleSpec {
            return SectionTitleSpec(
                key = key,
                titleTextStyle = TextStyleSpec.Title,
                title = title
            )
        }

        /**
         * A title with a subtitle under it, as [ofTitleWithSubtitle] builds it.
         */
        fun C(key: String, title: RichTextSpec, subtitle: RichTextSpec): SectionTitleSpec =
            ofTitleWithSubtitle(key, title, subtitle)

        /**
         * Builds the same spec as A, with the resource text used directly as the title.
         */
        @Deprecated(message = "")
        fun ofText(
            key: String,
            text: ResourceText
        ): SectionTitleSpec {
            return SectionTitleSpec(
                key = key,
                titleTextStyle = TextStyleSpec.Title,
                title = text
            )
        }
    }
}
