/*
 * Builds the design system's color palette from a partial brand-color config, then makes that
 * palette and the component settings available to everything composed inside. Theme merges the
 * config into Colors.Default: the grayscale, success, detrimental, feedback-alert and defaultColor
 * entries always come from the default palette, while each brand, background and surface color
 * comes from the config unless it is left unspecified. The merged palette is remembered against
 * the config. It is then provided through LocalCustomerColors alongside LocalComponentsConfig, and
 * the same palette, typography, default sizes, button base config and text field config are handed
 * on to BaseTheme, which wraps the content.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")

package com.instacart.design.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.takeOrElse
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.foundation.theme.ColorsConfig
import com.instacart.design.compose.foundation.theme.ComponentsConfig
import com.instacart.design.compose.foundation.theme.SizesConfig

/**
 * Components read this to get the active ComponentsConfig, and outside any Theme they get
 * ComponentsConfig.Default. Being a static local, providing a different value recomposes the whole
 * provided subtree rather than only the places that read it.
 */
val LocalComponentsConfig = staticCompositionLocalOf { ComponentsConfig.Default }

/**
 * Sizes cannot be chosen by callers: SizesConfig.Default is always what gets passed on. Typography
 * and componentsConfig are passed through unchanged, and only the colors are merged.
 */
@Composable
fun Theme(
  config: ColorsConfig = ColorsConfig.Default,
  typography: Typography = Typography.Default,
  componentsConfig: ComponentsConfig = ComponentsConfig.Default,
  content: @Composable () -> Unit
) {
    // Keyed only on config, so the merge reruns when a config unequal to the previous one arrives.
    // Changing typography or componentsConfig never rebuilds the palette.
    val finalColors = remember(config) {
        // The shortcut uses identity (===), so only the ColorsConfig.Default instance itself skips
        // the merge. Any other instance takes the per-field path. For example, a config that sets
        // only brandPrimaryRegular gets that color, and takeOrElse replaces every
        // still-Unspecified brand, background and surface color with its Colors.Default value.
        val defaultColors = Colors.Default
        // Brand colors left unspecified in the config fall back to the default palette
        if (config === ColorsConfig.Default) defaultColors else Colors(
            systemGrayscale99 = defaultColors.systemGrayscale99,
            systemGrayscale90 = defaultColors.systemGrayscale90,
            systemGrayscale80 = defaultColors.systemGrayscale80,
            systemGrayscale60 = defaultColors.systemGrayscale60,
            systemGrayscale40 = defaultColors.systemGrayscale40,
            systemGrayscale30 = defaultColors.systemGrayscale30,
            systemGrayscale20 = defaultColors.systemGrayscale20,
            systemGrayscale10 = defaultColors.systemGrayscale10,
            systemGrayscale00 = defaultColors.systemGrayscale00,
            systemSuccessRegular = defaultColors.systemSuccessRegular,
            systemSuccessDark = defaultColors.systemSuccessDark,
            systemSuccessExtraDark = defaultColors.systemSuccessExtraDark,
            systemSuccessLight = defaultColors.systemSuccessLight,
            systemDetrimentalRegular = defaultColors.systemDetrimentalRegular,
            systemDetrimentalDark = defaultColors.systemDetrimentalDark,
            systemDetrimentalExtraDark = defaultColors.systemDetrimentalExtraDark,
            systemDetrimentalLight = defaultColors.systemDetrimentalLight,
            systemFeedbackAlertRegular = defaultColors.systemFeedbackAlertRegular,
            systemFeedbackAlertLight = defaultColors.systemFeedbackAlertLight,
            brandPrimaryRegular = config.brandPrimaryRegular.takeOrElse { defaultColors.brandPrimaryRegular },
            brandPrimaryDark = config.brandPrimaryDark.takeOrElse { defaultColors.brandPrimaryDark },
            brandPrimaryExtraDark = config.brandPrimaryExtraDark.takeOrElse { defaultColors.brandPrimaryExtraDark },
            brandPrimaryLight = config.brandPrimaryLight.takeOrElse { defaultColors.brandPrimaryLight },
            brandPrimaryExtraLight = config.brandPrimaryExtraLight.takeOrElse { defaultColors.brandPrimaryExtraLight },
            brandSecondaryRegular = config.brandSecondaryRegular.takeOrElse { defaultColors.brandSecondaryRegular },
            brandSecondaryDark = config.brandSecondaryDark.takeOrElse { defaultColors.brandSecondaryDark },
            brandSecondaryExtraDark = config.brandSecondaryExtraDark.takeOrElse { defaultColors.brandSecondaryExtraDark },
            brandSecondaryLight = config.brandSecondaryLight.takeOrElse { defaultColors.brandSecondaryLight },
            brandTertiaryRegular = config.brandTertiaryRegular.takeOrElse { defaultColors.brandTertiaryRegular },
            brandTertiaryLight = config.brandTertiaryLight.takeOrElse { defaultColors.brandTertiaryLight },
            brandTertiaryDark = config.brandTertiaryDark.takeOrElse { defaultColors.brandTertiaryDark },
            brandHighlightRegular = config.brandHighlightRegular.takeOrElse { defaultColors.brandHighlightRegular },
            brandHighlightDark = config.brandHighlightDark.takeOrElse { defaultColors.brandHighlightDark },
            brandHighlightLight = config.brandHighlightLight.takeOrElse { defaultColors.brandHighlightLight },
            brandMaxLight = config.brandMaxLight.takeOrElse { defaultColors.brandMaxLight },
            brandMaxDark = config.brandMaxDark.takeOrElse { defaultColors.brandMaxDark },
            backgroundColor = config.backgroundColor.takeOrElse { defaultColors.backgroundColor },
            surfaceColor = config.surfaceColor.takeOrElse { defaultColors.surfaceColor },
            defaultColor = defaultColors.defaultColor,
            brandPromotionalRegular = config.brandPromotionalRegular.takeOrElse { defaultColors.brandPromotionalRegular },
            brandPromotionalDark = config.brandPromotionalDark.takeOrElse { defaultColors.brandPromotionalDark },
            brandPromotionalLight = config.brandPromotionalLight.takeOrElse { defaultColors.brandPromotionalLight },
            brandLoyaltyRegular = config.brandLoyaltyRegular.takeOrElse { defaultColors.brandLoyaltyRegular },
            brandLoyaltyDark = config.brandLoyaltyDark.takeOrElse { defaultColors.brandLoyaltyDark },
            brandLoyaltyLight = config.brandLoyaltyLight.takeOrElse { defaultColors.brandLoyaltyLight },
            brandExpressRegular = config.brandExpressRegular.takeOrElse { defaultColors.brandExpressRegular },
            brandExpressDark = config.brandExpressDark.takeOrElse { defaultColors.brandExpressDark },
            brandExpressExtraDark = config.brandExpressExtraDark.takeOrElse { defaultColors.brandExpressExtraDark },
            brandExpressLight = config.brandExpressLight.takeOrElse { defaultColors.brandExpressLight },
            brandPlusExtraLight = config.brandPlusExtraLight.takeOrElse { defaultColors.brandPlusExtraLight },
            brandPlusLight = config.brandPlusLight.takeOrElse { defaultColors.brandPlusLight },
            brandPlusRegular = config.brandPlusRegular.takeOrElse { defaultColors.brandPlusRegular },
            brandPlusDark = config.brandPlusDark.takeOrElse { defaultColors.brandPlusDark },
            brandPlusExtraDark = config.brandPlusExtraDark.takeOrElse { defaultColors.brandPlusExtraDark }
        )
    }

    // Both locals are provided before BaseTheme runs, so BaseTheme and the content can read
    // LocalCustomerColors and LocalComponentsConfig. Both get the same finalColors instance and
    // the same componentsConfig that BaseTheme receives directly.
    CompositionLocalProvider(LocalCustomerColors provides finalColors, LocalComponentsConfig provides componentsConfig) {
        // The arguments are positional, so their order must match BaseTheme's parameter list:
        // palette, typography, sizes, button base config, text field config, then content.
        BaseTheme(
            finalColors,
            typography,
            SizesConfig.Default,
            componentsConfig.buttons.base,
            componentsConfig.textFields.textFieldConfig,
            content
        )
    }
}
