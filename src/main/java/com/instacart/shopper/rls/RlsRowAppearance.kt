/*
 * Describes the text style and color for a row's leading and trailing text. Each side carries two
 * forms of the same choice: a Compose design token (DesignTextStyle or DesignColor) and the
 * matching Android style or color resource id. This lets both Compose and View-based rows read one
 * appearance. The subclasses hold no state. Each one makes every instance of itself equal to every
 * other and hashes by its class, so a fresh instance can stand in for any earlier one.
 */
package com.instacart.shopper.rls

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.instacart.design.R
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

sealed class RlsRowAppearance(
    val leadingStyle: DesignTextStyle,
    @get:StyleRes val leadingStyleRes: Int,
    val leadingColor: DesignColor,
    @get:ColorRes val leadingColorRes: Int,
    val trailingStyle: DesignTextStyle,
    @get:StyleRes val trailingStyleRes: Int,
    val trailingColor: DesignColor,
    @get:ColorRes val trailingColorRes: Int,
) {
    /**
     * The leading text uses Subtitle with medium body style 1, and the trailing text uses regular
     * body style medium 2. Both sides use grayscale 60.
     */
    class SubHeader : RlsRowAppearance(
        TextStyleSpec.Subtitle, R.style.ds_body_medium_1, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
        TextStyleSpec.BodyRegular, R.style.ds_body_medium_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is SubHeader
        override fun hashCode(): Int = SubHeader::class.java.hashCode()
    }

    /**
     * Child has the same values as Fallback, yet the two are never equal, because equality is
     * checked by class and not by the style values.
     */
    class Child : RlsRowAppearance(
        TextStyleSpec.BodyRegular, R.style.ds_body_medium_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
        TextStyleSpec.BodyRegular, R.style.ds_body_medium_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Child
        override fun hashCode(): Int = Child::class.java.hashCode()
    }

    class Fallback : RlsRowAppearance(
        TextStyleSpec.BodyRegular, R.style.ds_body_medium_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
        TextStyleSpec.BodyRegular, R.style.ds_body_medium_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Fallback
        override fun hashCode(): Int = Fallback::class.java.hashCode()
    }

    /**
     * Child2Html is the only appearance that uses the small body style, ds_body_small_2, on both
     * sides.
     */
    class Child2Html : RlsRowAppearance(
        TextStyleSpec.BodyRegular, R.style.ds_body_small_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
        TextStyleSpec.BodyRegular, R.style.ds_body_small_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Child2Html
        override fun hashCode(): Int = Child2Html::class.java.hashCode()
    }

    /**
     * Both sides use the large body styles and grayscale 80, with Title on the leading side and
     * regular body text on the trailing side.
     */
    class Regular : RlsRowAppearance(
        TextStyleSpec.Title, R.style.ds_body_large_1, ColorSpec.SystemGrayscale80, R.color.ds_system_grayscale_80,
        TextStyleSpec.BodyRegular, R.style.ds_body_large_2, ColorSpec.SystemGrayscale80, R.color.ds_system_grayscale_80,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Regular
        override fun hashCode(): Int = Regular::class.java.hashCode()
    }

    /**
     * Total is the only appearance whose trailing text uses Title and ds_body_large_1, so both
     * sides look the same.
     */
    class Total : RlsRowAppearance(
        TextStyleSpec.Title, R.style.ds_body_large_1, ColorSpec.SystemGrayscale80, R.color.ds_system_grayscale_80,
        TextStyleSpec.Title, R.style.ds_body_large_1, ColorSpec.SystemGrayscale80, R.color.ds_system_grayscale_80,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Total
        override fun hashCode(): Int = Total::class.java.hashCode()
    }

    /**
     * Pending has the same leading values as Regular. Its trailing text drops from grayscale 80 to
     * grayscale 60, which makes the value look dimmer.
     */
    class Pending : RlsRowAppearance(
        TextStyleSpec.Title, R.style.ds_body_large_1, ColorSpec.SystemGrayscale80, R.color.ds_system_grayscale_80,
        TextStyleSpec.BodyRegular, R.style.ds_body_large_2, ColorSpec.SystemGrayscale60, R.color.ds_system_grayscale_60,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Pending
        override fun hashCode(): Int = Pending::class.java.hashCode()
    }
    /**
     * Redeclaring hashCode as abstract forces every subclass to supply its own. All the subclasses
     * here hash by their class, which matches their class-based equals.
     */
    abstract override fun hashCode(): Int
}
