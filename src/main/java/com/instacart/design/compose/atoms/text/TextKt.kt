/*
 * Renders design-system text with Compose BasicText through several overloads. Two of them take a
 * ColorProducer that is read at draw time, and the rest take a fixed Color that is merged into the
 * style. Each overload starts from its spec's base style and merges in the explicit arguments. It
 * then resolves the color against the theme default and, when high-contrast mode is on, passes it
 * through adjustTextColor. The full spec overloads ask the spec for a click listener and, when one
 * is present, draw through ClickableText, which maps taps back to string annotations.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.instacart.design.compose.LocalHighContrastMode
import com.instacart.design.compose.atoms.colors.LocalBaseColors
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.foundation.internal.adjustTextColor

/**
 * Draws the spec's annotated text and makes its annotations tappable. The gesture handler needs
 * the current layout to turn a pointer position into a character offset, so the layout is captured
 * in state. Until the first layout pass that state is null and taps do nothing. Color defaults to
 * null, so a caller that passes only a style gets the style's own color.
 */
@Composable
internal fun ClickableText(
    spec: RichTextSpec,
    onAnnotatedTextClick: (AnnotatedString.Range<String>) -> Unit,
    modifier: Modifier,
    style: TextStyle,
    color: ColorProducer? = null,
    onTextLayout: ((TextLayoutResult) -> Unit),
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>
) {
    // State rather than a plain local, so the long-running gesture coroutine reads the layout from
    // the latest pass, not from the one that existed when it started.
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
    val value = spec.value()
    // Forwards the first string annotation under the tapped position to the click handler.
    val finalModifier =
        modifier.pointerInput(onAnnotatedTextClick, value) {
            detectTapGestures { pos ->
                layoutResult.value?.let { layoutResult ->
                    val offset = layoutResult.multiParagraph.getOffsetForPosition(pos)
                    // Only the first matching annotation is reported. A tap on text without
                    // annotations calls nothing.
                    value.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        onAnnotatedTextClick(annotation)
                    }
                }
            }
        }

    BasicText(
        text = value,
        modifier = finalModifier,
        style = style,
        onTextLayout = { layoutResult.value = it; onTextLayout(it) },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        color = color
    )
}

/**
 * Draws a TextSpec whose color is produced at draw time. Only size, letter spacing, alignment and
 * line height can override the spec style here. The resolved producer is remembered per source
 * producer and default color, so recompositions reuse the same instance.
 */
@Composable
fun Text(
    text: TextSpec,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    style: TextStyleSpec,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val inlineContent = text.inlineContent()
    val mergedStyle = style.value().merge(
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight
    )

    // Read during composition because CompositionLocals are only readable there, not inside the
    // producer lambda that runs at draw time.
    val defaultColor = LocalBaseColors.current.defaultColor
    // High-contrast mode is read once per composition, so toggling it recomposes this function and
    // remembers the producer of the other branch.
    val resolvedColor: ColorProducer = if (LocalHighContrastMode.current) {
        remember(color, defaultColor) {
            ColorProducer {
                val src = color()
                // Unlike the other branch, Unspecified is not replaced here. Every produced color
                // goes to adjustTextColor together with the default color.
                src.adjustTextColor(defaultColor, true)
            }
        }
    } else {
        remember(color, defaultColor) {
            ColorProducer {
                val curColor = color()
                // Example: a producer that returns Color.Unspecified draws in the theme default
                // color, while a concrete color passes through unchanged.
                if (curColor != Color.Unspecified) {
                    curColor
                } else {
                    defaultColor
                }
            }
        }
    }
    // A spec that supplies a click listener is drawn through ClickableText. Otherwise plain
    // BasicText is used, with no pointer input attached.
    val appLinkListener = text.onAnnotatedStringClick()
    if (appLinkListener != null) {
        ClickableText(
            spec = text,
            onAnnotatedTextClick = appLinkListener,
            modifier = modifier,
            style = mergedStyle,
            color = resolvedColor,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent
        )
    } else {
        BasicText(
            text = text.value(),
            modifier = modifier,
            style = mergedStyle,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            color = resolvedColor,
            inlineContent = inlineContent
        )
    }
}

/**
 * Draws rich text with a fixed color that is folded into the merged style rather than passed to
 * BasicText as a color argument. The color is taken from the explicit argument, then the spec
 * style's color, then defaultColor(). It is then adjusted when high-contrast mode is on.
 */
@Composable
fun Text(
    text: RichTextSpec,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyRegular,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val baseStyle = style.value()
    // Example: passing Unspecified with a style whose color is also Unspecified falls through both
    // checks to defaultColor(). Passing a concrete color ignores the style's color entirely.
    val textColor: Color = (if (color != Color.Unspecified) {
        color
    } else {
        baseStyle.color
    }).let { color ->
        if (color == Color.Unspecified) {
            defaultColor()
        } else {
            color
        }
    }.let { color ->
        if (LocalHighContrastMode.current) {
            color.adjustTextColor()
        } else {
            color
        }
    }

    // Null and Unspecified arguments leave the base style's values in place. Only the specified
    // ones override them.
    val modStyle = baseStyle.merge(
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight
    )

    val appLinkListener = text.onAnnotatedStringClick()
    if (appLinkListener != null) {
        // No color is passed, so ClickableText's null default leaves the textColor already merged
        // into modStyle in effect.
        ClickableText(
            spec = text,
            onAnnotatedTextClick = appLinkListener,
            modifier = modifier,
            style = modStyle,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = text.inlineContent()
        )
    } else {
        BasicText(
            text = text.value(),
            modifier = modifier,
            style = modStyle,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = text.inlineContent()
        )
    }
}

/**
 * Rich text with its style and color under the names most callers give them: spec is the text,
 * textStyleSpec the style and textColor the color.
 */
@Composable
fun Text(
    spec: RichTextSpec,
    modifier: Modifier = Modifier,
    textStyleSpec: TextStyleSpec = TextStyleSpec.BodyRegular,
    textColor: Color = Color.Unspecified,
) {
    // Forwards to the full RichTextSpec overload, leaving every other argument at its default.
    Text(text = spec, modifier = modifier, style = textStyleSpec, color = textColor)
}

/**
 * Same color resolution as the RichTextSpec overload, but for a plain string. Font style, font
 * family and text decoration cannot be overridden here.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyRegular,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val baseStyle = style.value()
    val textColor: Color = (if (color != Color.Unspecified) {
        color
    } else {
        baseStyle.color
    }).let { color ->
        if (color == Color.Unspecified) {
            defaultColor()
        } else {
            color
        }
    }.let { color ->
        if (LocalHighContrastMode.current) {
            color.adjustTextColor()
        } else {
            color
        }
    }

    val modStyle = baseStyle.merge(
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight
    )

    // A plain string carries no annotations, so there is no click path and no inline content.
    BasicText(
        text = text,
        modifier = modifier,
        style = modStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/**
 * Draws a plain string whose color is read through the producer at draw time and resolved as in
 * the TextSpec overload. textMotion has no default and must always be passed. Passing null leaves
 * the base style's motion in place.
 */
@Composable
fun Text(
    text: String,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    style: TextStyleSpec = TextStyleSpec.BodyRegular,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textMotion: TextMotion?
) {
    val baseStyle = style.value()
    // Here alignment and font weight cannot be overridden, but textMotion can, which no other
    // overload allows.
    val modStyle = baseStyle.merge(
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textMotion = textMotion
    )

    // Read during composition for the same reason as in the TextSpec overload, since the producer
    // lambda runs outside composition.
    val defaultColor = LocalBaseColors.current.defaultColor
    val resolvedColor: ColorProducer = if (LocalHighContrastMode.current) {
        remember(color, defaultColor) {
            ColorProducer {
                val srdColor = color()
                srdColor.adjustTextColor(defaultColor, true)
            }
        }
    } else {
        remember(color, defaultColor) {
            ColorProducer {
                val curColor = color()
                if (curColor != Color.Unspecified) {
                    curColor
                } else {
                    defaultColor
                }
            }
        }
    }

    // The color goes in as a producer rather than through the style, so a changing color is picked
    // up at draw time.
    BasicText(
        text = text,
        modifier = modifier,
        style = modStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        color = resolvedColor
    )
}
