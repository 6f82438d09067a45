/*
 * Groups the per-component styling a theme can override: buttons, text fields, markers, rows,
 * section titles, pills and top navigations. Each group is a data class whose defaults give the
 * plain look, so a theme copies only the fields it changes. Default is the all-default config.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.colors.BrandPlusRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.buttons.ButtonConfig

/**
 * Per-component styling that a theme can override, provided through LocalComponentsConfig. Every
 * group defaults to the plain design system look.
 */
data class ComponentsConfig(
    val buttons: Buttons = Buttons(),
    val textFields: TextFields = TextFields(),
    val markers: Markers = Markers(),
    val rows: Rows = Rows(),
    val sectionTitles: SectionTitles = SectionTitles(),
    val pills: Pills = Pills(),
    val topNavigations: TopNavigations = TopNavigations(),
) {
    /**
     * The plus config is built on the BrandPlusRegular color, separate from the base button
     * config.
     */
    data class Buttons(
        val base: BaseButtonsConfig = BaseButtonsConfig.Default,
        val plus: ButtonConfig = ButtonConfig(ColorSpec.BrandPlusRegular),
    )

    /**
     * The 48dp default height doubles as minHeight, so a field never shrinks below it.
     */
    data class TextFields(
        val height: Dp = 48.dp,
        val border: TextFieldBorder = TextFieldBorder.Default,
        val shape: Shape = RoundedCornerShape(12.dp),
        val elevation: Dp = 0.dp,
        val textFieldConfig: BaseTextFieldConfig = BaseTextFieldConfig.Default,
    ) {
        /**
         * Text fields are at least [height] tall and grow with their content.
         */
        val minHeight: Dp get() = height
    }

    /**
     * The minimum height is a TextUnit, 20sp by default, so it scales with the user's font size.
     */
    data class Markers(
        val labelStyle: TextStyleSpec = TextStyleSpec.AccentEmphasized,
        val minHeight: TextUnit = 20.sp,
    )

    data class Rows(
        val labelStyle: TextStyleSpec = TextStyleSpec.BodyRegular,
        val badgeLabelStyle: TextStyleSpec = TextStyleSpec.AccentEmphasized,
    )

    /**
     * Unspecified text colors keep the colors of the title's text styles.
     */
    data class SectionTitles(
        val textColor: Color = Color.Unspecified,
        val emphasizedTextColor: Color = Color.Unspecified,
        val labelVerticalSpacing: Dp = 4.dp,
    )

    /**
     * Selected pills default to the default color with grayscale 00 content; unselected pills
     * default to grayscale 10 with the default content color. The unselected border is null by
     * default.
     */
    data class Pills(
        val selectedBackground: ColorSpec = ColorSpec.Default,
        val unselectedBackground: ColorSpec = ColorSpec.SystemGrayscale10,
        val unselectedBorder: PillBorder? = null,
        val selectedContentColor: ColorSpec = ColorSpec.SystemGrayscale00,
        val unselectedContentColor: ColorSpec = ColorSpec.Default,
    ) {
        /**
         * A border as a width and a color.
         */
        data class PillBorder(
            val width: Dp,
            val color: ColorSpec,
        )
    }

    /**
     * Titles start-aligned on the surface color by default.
     */
    data class TopNavigations(
        val titleHorizontalAlignment: Alignment.Horizontal = Alignment.Start,
        val backgroundColor: ColorSpec = ColorSpec.Surface,
    )

    companion object {
        /**
         * A single shared all-default instance; being a data class, it equals any
         * ComponentsConfig() by value.
         */
        val Default = ComponentsConfig()
    }
}
