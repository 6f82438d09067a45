/*
 * Renders a section title with an optional subtitle and an optional trailing element, and picks
 * one of three layouts from the spec. With no trailing element, the title stands alone or sits in
 * a Column above the subtitle, inset by the keyline. With a trailing element,
 * SectionTitleWithAction places the title, subtitle and action text in a ConstraintLayout, and an
 * Action makes the whole row clickable with a ripple. Every path goes through sectionModifier,
 * which fills the width, pads and merges the semantics. Title and SubTitle are text helpers shared
 * by both paths.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

/**
 * The clip shape that bounds the ripple drawn when an Action row is pressed.
 */
private val RippleShape = RoundedCornerShape(size = 12.dp)
/**
 * Outer padding used in place of the keyline when a trailing element exists, so the ripple reaches
 * this far beyond the content.
 */
private val RipplePadding = 4.dp
private val LinkStyle: DesignTextStyle = TextStyleSpec.BodyLink

/**
 * A high-level component that displays a title with optional subtitle and trailing elements.
 *
 * @see SectionTitleSpec
 */
@Deprecated("")
@Composable
fun SectionTitle(
    spec: SectionTitleSpec,
    modifier: Modifier = Modifier,
    isHeading: Boolean = true,
    padding: Dp = Keyline
) {
    // The padding argument serves as the keyline.
    val keyline = padding

    // The trailing element alone picks the layout, and the subtitle is checked here only in the
    // null branch.
    when (val trailing = spec.trailing) {
        null -> {
            val subtitle = spec.subtitle
            if (subtitle == null) {
                Title(
                    spec = spec,
                    modifier = modifier.sectionModifier(padding = keyline, isHeading = isHeading)
                )
            } else {
                // The Column carries the padding and semantics, so Title and SubTitle inside it
                // get no modifier of their own.
                Column(
                    modifier = modifier.sectionModifier(padding = keyline, isHeading = isHeading),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(spec = spec)
                    SubTitle(subtitle = subtitle)
                }
            }
        }
        else -> {
            // Only RipplePadding is applied outside the clip. The keyline is passed on so the rest
            // of it is applied inside the clickable area.
            SectionTitleWithAction(
                spec = spec,
                trailing = trailing,
                modifier = modifier.sectionModifier(padding = RipplePadding, isHeading = isHeading),
                keyline = keyline
            )
        }
    }
}

@Composable
internal fun SectionTitleWithAction(
    spec: SectionTitleSpec,
    trailing: SectionTitleSpec.Trailing?,
    modifier: Modifier,
    keyline: Dp
) {
    val ripple = ripple()
    // Remembered so the same interaction source survives recomposition and the ripple keeps its
    // press state.
    val interactionSource = remember(::MutableInteractionSource)

    // Order matters here. Clip comes before clickable so the ripple stays in the rounded shape,
    // and padding comes last so the padded area is still clickable. For example, a 16dp keyline
    // gives 4dp outside and 12dp inside, and a keyline under 4dp is coerced to 0dp inside.
    val newModifier = modifier
        .clip(RippleShape)
        .then(
            when (trailing) {
                is SectionTitleSpec.Action -> {
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple,
                        role = Role.Button,
                        onClick = trailing.onClick
                    )
                }
                else -> {
                    // Any other trailing value leaves the row clipped and padded but not
                    // clickable.
                    Modifier
                }
            }
        )
        .padding((keyline - RipplePadding).coerceAtLeast(0.dp))

    ConstraintLayout(modifier = newModifier) {
        // All three references are created up front because the title's constraint links to
        // actionRef.
        val (titleRef, subtitleRef, actionRef) = createRefs()

        // The title ends 8dp before the action's start, so long titles wrap instead of overlapping
        // the action.
        Title(
            spec = spec,
            modifier = Modifier.constrainAs(titleRef, SectionTitleWithActionActionConstraint(actionRef))
        )
        spec.subtitle?.let { subtitle ->
            SubTitle(
                subtitle = subtitle,
                modifier = Modifier.constrainAs(subtitleRef, SectionTitleWithActionTitleConstraint(titleRef))
            )
        }
        when (trailing) {
            is SectionTitleSpec.Action -> {
                // The action text is pinned to the top-end corner, level with the title's top.
                Text(
                    text = trailing.text,
                    modifier = Modifier.constrainAs(actionRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    style = LinkStyle
                )
            }
            else -> Unit
        }
    }
}

@Composable
internal fun SubTitle(subtitle: SectionTitleSpec.Subtitle, modifier: Modifier = Modifier) {
    // The 4dp top padding separates the subtitle from the title in both layouts.
    Text(
        text = subtitle.text,
        modifier = modifier.padding(top = 4.dp),
        style = TextStyleSpec.BodyRegular,
        color = subtitle.color.value()
    )
}

@Composable
internal fun Title(spec: SectionTitleSpec, modifier: Modifier = Modifier) {
    // The title's style comes from the spec, while the subtitle always uses BodyRegular.
    Text(
        text = spec.title,
        modifier = modifier,
        style = spec.titleTextStyle
    )
}

/**
 * Merging descendants makes title, subtitle and action one accessibility node.
 * It is marked as a heading only when isHeading is set.
 */
private fun Modifier.sectionModifier(padding: Dp, isHeading: Boolean): Modifier {
    // fillMaxWidth comes before padding, so the padding is inset within the full width rather than
    // added to it.
    return this
        .then(Modifier.fillMaxWidth())
        .padding(padding)
        .semantics(mergeDescendants = true) {
            if (isHeading) heading()
        }
}
