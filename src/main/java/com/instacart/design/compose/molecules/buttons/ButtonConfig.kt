/*
 * Describes a button's colors: a solid background, an optional solid border and an optional
 * content color, with equality based on all three values. The secondary constructors wrap a plain
 * color into a background spec, and the companion holds preset configs that callers share.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.BackgroundColor
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.foundation.theme.BackgroundSpec

@Immutable
public class ButtonConfig(
    public val background: BackgroundSpec.Color,
    public val border: ButtonBorderSpec.Solid? = null,
    public val contentColor: DesignColor? = null,
) {

    public constructor(backgroundColor: BackgroundColor, contentColor: DesignColor? = null): this(
        background = BackgroundSpec.Color(backgroundColor),
        contentColor = contentColor
    )

    /**
     * Unlike the BackgroundColor overload, this one uses the second argument as the border color
     * and always leaves the content color null.
     */
    public constructor(backgroundColor: ColorSpec, contentColor: DesignColor? = null): this(
        background = BackgroundSpec.Color(backgroundColor),
        border = contentColor?.let { ButtonBorderSpec.Solid(it) },
        contentColor = null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonConfig) return false

        if (background != other.background) return false
        if (border != other.border) return false
        if (contentColor != other.contentColor) return false

        return true
    }

    /**
     * A null border or null content color adds 0 here, because Kotlin's hashCode on a null
     * receiver returns 0.
     */
    override fun hashCode(): Int {
        var result = background.value.hashCode()
        result = 31 * result + (border?.color.hashCode())
        result = 31 * result + (contentColor?.color.hashCode())
        return result
    }

    /**
     * Secondary calls the primary constructor directly, so its border and content color are both
     * null.
     */
    public companion object {
        public val Primary: ButtonConfig = ButtonConfig(
            backgroundColor = ColorSpec.BrandPrimaryRegular
        )

        public val Secondary: ButtonConfig = ButtonConfig(
            background = BackgroundSpec.Color(ColorSpec.SystemGrayscale20)
        )

        public val Tertiary: ButtonConfig = ButtonConfig(
            backgroundColor = ColorSpec.SystemGrayscale00,
            contentColor = ColorSpec.SystemGrayscale30
        )

        public val Detrimental: ButtonConfig = ButtonConfig(
            backgroundColor = ColorSpec.SystemDetrimentalRegular
        )
    }
}
