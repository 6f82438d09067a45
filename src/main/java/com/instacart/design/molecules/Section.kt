package com.instacart.design.molecules

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.instacart.design.R
import com.instacart.design.atoms.Dimension

/**
 * Header of a given section to provide a title and optional subtitle.
 * @param title to summarize the section (e.g. Top picks).
 * @param titleTextStyle is the style resource for the title text.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Migrate to compose Section. See documentation at https://design-docs.example/android/molecules-header/"
)
/**
 * The generated equals compares only these five properties, and the hash below uses the same five,
 * so equal sections hash equally.
 */
data class Section(
    val id: Any,
    @StyleRes @AttrRes val titleTextStyle: Int,
    val title: CharSequence,
    val spacing: Spacing,
    val subtitle: CharSequence? = null
) {

    // Hash and text keep the shape of the fuller header model, whose trailing,
    // subtitle style, subtitle icon, action and background slots are always empty here.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + titleTextStyle
        result = result * 31 + title.hashCode()
        // 29791 is 31 cubed: one multiply each for the empty trailing and subtitle style slots,
        // and one more before the subtitle is added.
        result = (result * 31 + spacing.hashCode()) * 29791
        // Another 31 cubed for the empty subtitle icon, action and background slots. Int overflow
        // wraps silently, which is harmless for a hash.
        result = (result + (subtitle?.hashCode() ?: 0)) * 29791
        return result
    }

    override fun toString(): String {
        return "Section(id=" + id + ", titleTextStyle=" + titleTextStyle + ", title=" + title + ", spacing=" + spacing +
            ", trailing=null, subtitleTextStyle=null, subtitle=" + subtitle +
            ", subtitleIcon=null, action=null, backgroundColor=null)"
    }

    companion object {
        /**
         * The title doubles as id, so two sections with the same title count as the same item.
         */
        fun fromTitle(title: CharSequence): Section {
            return Section(
                id = title,
                title = title,
                titleTextStyle = R.style.ds_title_medium,
                spacing = Spacing.CLASSIC
            )
        }

        /** The short name some screens call [fromTitle] by. */
        fun C(title: CharSequence): Section = fromTitle(title)

        /** The short name some screens call [fromTitleAndSubtitle] by. */
        fun D(title: String, subtitle: String): Section = fromTitleAndSubtitle(title, subtitle)

        fun fromTitleAndSubtitle(title: String, subtitle: String): Section {
            return Section(
                id = title to subtitle,
                title = title,
                titleTextStyle = R.style.ds_title_medium,
                subtitle = subtitle,
                spacing = Spacing.CLASSIC
            )
        }
    }

    data class Spacing(
        val minHeight: Dimension.Dp,
        val vertical: Dimension.Dp,
        val interior: Dimension.Dp
    ) {
        companion object {
            /**
             * Exposes CLASSIC to Java as a static field rather than through a companion getter.
             */
            @JvmField
            val CLASSIC = Spacing(
                minHeight = Dimension.Dp(58),
                vertical = Dimension.Dp(16),
                interior = Dimension.Dp(4)
            )
        }
    }

}
