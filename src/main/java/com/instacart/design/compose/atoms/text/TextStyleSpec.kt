/*
 * Describes a text style as a spec that is resolved to a Compose TextStyle only inside
 * composition, and lets callers layer overrides on top of it. Calling copy on any spec returns a
 * TextStyleSpecCopy that holds an override TextStyle, the spec it wraps and an optional ColorSpec.
 * Calling copy again on such a copy merges into that same object's override instead of nesting, so
 * the wrapped spec stays the first one. The companion's presets are DesignTextStyle instances
 * built from selector lambdas, and the trim extension is itself just another copy.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.TextStyleSpecCopy

/**
 * Hierarchy for building upon or creating custom TextStyle to
 * extend Design System text styles.
 */
interface TextStyleSpec {

    /**
     * Composable, so a spec can only be resolved during composition, while copy is not composable
     * and can therefore run at companion initialisation, as the legal-link presets do.
     */
    @Composable
    fun value(): TextStyle

    /**
     * Each argument defaults to null or Unspecified, meaning "no override" for that attribute.
     */
    fun copy(
        color: ColorSpec? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        lineHeightStyle: LineHeightStyle? = null,
        textDirection: TextDirection = TextDirection.Unspecified
    ): TextStyleSpecCopy {
        // Arguments left at their defaults stay unset in this style, so TextStyle.merge later
        // keeps the base values; for example, copy(fontSize = 14.sp) overrides only the size.
        val overrideTextStyle = TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight,
            lineHeightStyle = lineHeightStyle,
            textDirection = textDirection
        )
        // For example, BodyLegalLink.trim() takes the first branch: lineHeightStyle merges into
        // the existing override, and the brand colour survives because the new color is null.
        when (this) {
            is TextStyleSpecCopy -> {
                // Merge onto the existing copy, keeping its wrapped style and background
                return TextStyleSpecCopy(
                    textStyle = this.textStyle.merge(overrideTextStyle),
                    wrappedStyle = wrappedStyle,
                    color = color ?: this.color,
                    background = this.background
                )
            }
            else -> {
                // First-level copy: the receiver becomes the wrapped base, the background starts
                // as null and a null color leaves the colour unset.
                return TextStyleSpecCopy(
                    textStyle = overrideTextStyle,
                    wrappedStyle = this,
                    color = color,
                    background = null
                )
            }
        }
    }

    companion object {
        /**
         * Each preset stores only a selector lambda, and the TextStyle it picks is read when the
         * spec is resolved.
         */
        val Headline = DesignTextStyle { it.headline }
        val Title = DesignTextStyle { it.title }
        val Subtitle = DesignTextStyle { it.subtitle }

        val BodyRegular = DesignTextStyle { it.bodyRegular }
        val BodyEmphasized = DesignTextStyle { it.bodyEmphasized }
        val BodyStrikethrough = DesignTextStyle { it.bodyStrikethrough }
        val BodyLink = DesignTextStyle { it.bodyLink }
        /** Secondary detail text under a body line, in the smaller accent size. */
        val BodyDetail = DesignTextStyle { it.accentRegular }
        /**
         * Created eagerly through copy, so it is a TextStyleSpecCopy that wraps BodyLink with only
         * the colour overridden.
         */
        val BodyLegalLink: TextStyleSpec = BodyLink.copy(color = ColorSpec.BrandPrimaryRegular)

        /**
         * Uses the same selector as BodyDetail.
         */
        val AccentRegular = DesignTextStyle { it.accentRegular }
        val AccentEmphasized = DesignTextStyle { it.accentEmphasized }
        val AccentLink = DesignTextStyle { it.accentLink }
        val AccentLegalLink: TextStyleSpec = AccentLink.copy(color = ColorSpec.BrandPrimaryRegular)

        val Hero: DesignTextStyle = DesignTextStyle { it.hero }
        val Display: DesignTextStyle = DesignTextStyle { it.display }
    }
}

/**
 * Trims font padding
 */
fun TextStyleSpec.trim(): TextStyleSpec =
    copy(lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both)
    )
