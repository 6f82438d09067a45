/*
 * Supplies a fixed implementation of BaseColors in which every property maps to one of the
 * package's top-level color constants. Each property is a getter with no backing field, so each
 * read returns the constant directly. Being an object, it is a single shared instance and holds no
 * state of its own.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

public object DefaultBaseColors : BaseColors {
    /**
     * The background, the surface and systemGrayscale00 all resolve to SystemGrayscale00, so
     * changing that one constant moves all three.
     */
    override val backgroundColor: Color
        get() = SystemGrayscale00

    override val brandHighlightDark: Color
        get() = BrandHighlightDark

    override val brandHighlightLight: Color
        get() = BrandHighlightLight

    override val brandHighlightRegular: Color
        get() = BrandHighlightRegular

    override val brandMaxDark: Color
        get() = BrandMaxDark

    override val brandMaxLight: Color
        get() = BrandMaxLight

    override val brandPrimaryDark: Color
        get() = BrandPrimaryDark

    override val brandPrimaryExtraDark: Color
        get() = BrandPrimaryExtraDark

    override val brandPrimaryLight: Color
        get() = BrandPrimaryLight

    override val brandPrimaryRegular: Color
        get() = BrandPrimaryRegular

    override val brandSecondaryDark: Color
        get() = BrandSecondaryDark

    override val brandSecondaryLight: Color
        get() = BrandSecondaryLight

    override val brandSecondaryRegular: Color
        get() = BrandSecondaryRegular

    override val brandTertiaryDark: Color
        get() = BrandTertiaryDark

    override val brandTertiaryLight: Color
        get() = BrandTertiaryLight

    override val brandTertiaryRegular: Color
        get() = BrandTertiaryRegular

    /**
     * defaultColor is not a constant of its own; it returns SystemGrayscale80, the same value that
     * systemGrayscale80 below returns.
     */
    override val defaultColor: Color
        get() = SystemGrayscale80

    /**
     * surfaceColor and backgroundColor return the same constant, so callers cannot tell them apart
     * under these defaults.
     */
    override val surfaceColor: Color
        get() = SystemGrayscale00

    /**
     * Each detrimental and success level, like the brand levels above, is passed through by name
     * with no remapping.
     */
    override val systemDetrimentalDark: Color
        get() = SystemDetrimentalDark

    override val systemDetrimentalExtraDark: Color
        get() = SystemDetrimentalExtraDark

    override val systemDetrimentalLight: Color
        get() = SystemDetrimentalLight

    override val systemDetrimentalRegular: Color
        get() = SystemDetrimentalRegular

    override val systemFeedbackAlertRegular: Color
        get() = SystemFeedbackAlertRegular

    /**
     * The grayscale steps skip 50 and 70 and end at 99; each returns the constant whose suffix it
     * shares.
     */
    override val systemGrayscale00: Color
        get() = SystemGrayscale00

    override val systemGrayscale10: Color
        get() = SystemGrayscale10

    override val systemGrayscale20: Color
        get() = SystemGrayscale20

    override val systemGrayscale30: Color
        get() = SystemGrayscale30

    override val systemGrayscale40: Color
        get() = SystemGrayscale40

    override val systemGrayscale60: Color
        get() = SystemGrayscale60

    override val systemGrayscale80: Color
        get() = SystemGrayscale80

    override val systemGrayscale90: Color
        get() = SystemGrayscale90

    override val systemGrayscale99: Color
        get() = SystemGrayscale99

    override val systemSuccessDark: Color
        get() = SystemSuccessDark

    override val systemSuccessExtraDark: Color
        get() = SystemSuccessExtraDark

    override val systemSuccessLight: Color
        get() = SystemSuccessLight

    override val systemSuccessRegular: Color
        get() = SystemSuccessRegular
}
