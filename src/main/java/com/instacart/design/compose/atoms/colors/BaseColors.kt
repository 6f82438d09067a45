/*
 * Defines the contract for the base color palette. Each property names one role, such as brand,
 * grayscale, detrimental, success, alert, background or surface, and an implementation supplies
 * its Color. Composables read the active implementation through LocalBaseColors, which falls back
 * to DefaultBaseColors.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

interface BaseColors {
    val brandPrimaryRegular: Color
    val brandPrimaryDark: Color
    val brandPrimaryExtraDark: Color
    val brandPrimaryLight: Color
    val brandSecondaryRegular: Color
    val brandSecondaryDark: Color
    val brandSecondaryLight: Color
    val brandTertiaryRegular: Color
    val brandTertiaryLight: Color
    val brandTertiaryDark: Color
    val brandHighlightRegular: Color
    val brandHighlightDark: Color
    val brandHighlightLight: Color
    val brandMaxLight: Color
    /**
     * Grayscale roles run from 99 to 00. In the matching SystemGrayscale constants, 99 is the
     * darkest and 00 is white.
     */
    val systemGrayscale99: Color
    val systemGrayscale90: Color
    val systemGrayscale80: Color
    val systemGrayscale60: Color
    val systemGrayscale40: Color
    val systemGrayscale30: Color
    val systemGrayscale20: Color
    val systemGrayscale10: Color
    val systemGrayscale00: Color
    val systemDetrimentalRegular: Color
    val systemDetrimentalDark: Color
    val systemDetrimentalExtraDark: Color
    val systemDetrimentalLight: Color
    val systemSuccessRegular: Color
    val systemSuccessDark: Color
    val systemSuccessExtraDark: Color
    val systemSuccessLight: Color
    val systemFeedbackAlertRegular: Color
    val backgroundColor: Color
    val surfaceColor: Color
    val brandMaxDark: Color
    val defaultColor: Color
}
